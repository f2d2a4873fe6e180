// Stand-in for Minecraft's Item: a name and a max stack size.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class Item {
    private final int maxStackSize;
    private String name = "item";

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    public int getDefaultMaxStackSize() {
        return maxStackSize;
    }

    public Component getName(ItemStack stack) {
        // Literal name here, where Minecraft gives a translatable one.
        return Component.literal(name);
    }

    public Item named(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class Properties {
        int maxStackSize = 64;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
