// Stand-in for Minecraft's Items: a few plain items.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item(new Item.Properties()).named("air");
    public static final Item STONE = new Item(new Item.Properties()).named("stone");
    public static final Item DIRT = new Item(new Item.Properties()).named("dirt");
    public static final Item OAK_PLANKS = new Item(new Item.Properties()).named("oak_planks");
    public static final Item STICK = new Item(new Item.Properties()).named("stick");
    public static final Item DIAMOND = new Item(new Item.Properties()).named("diamond");
    public static final Item IRON_HELMET = new Item(new Item.Properties().stacksTo(1)).named("iron_helmet");
    public static final Item SHIELD = new Item(new Item.Properties().stacksTo(1)).named("shield");
}
