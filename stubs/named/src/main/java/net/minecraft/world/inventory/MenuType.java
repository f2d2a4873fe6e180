// Stand-in for Minecraft's MenuType: the game's menu kinds (Mojang and SRG names, same objects).
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>("generic_9x3");
    public static final MenuType<CraftingMenu> CRAFTING = new MenuType<>("crafting");
    public static final MenuType<CrafterMenu> CRAFTER_3x3 = new MenuType<>("crafter_3x3");
    public static final MenuType<FurnaceMenu> FURNACE = new MenuType<>("furnace");
    public static final MenuType<SmokerMenu> SMOKER = new MenuType<>("smoker");
    public static final MenuType<BlastFurnaceMenu> BLAST_FURNACE = new MenuType<>("blast_furnace");
    public static final MenuType<BrewingStandMenu> BREWING_STAND = new MenuType<>("brewing_stand");
    public static final MenuType<AnvilMenu> ANVIL = new MenuType<>("anvil");
    public static final MenuType<SmithingMenu> SMITHING = new MenuType<>("smithing");
    public static final MenuType<CraftingMenu> f_39968_ = CRAFTING;
    public static final MenuType<FurnaceMenu> f_39970_ = FURNACE;
    public static final MenuType<SmokerMenu> f_39978_ = SMOKER;
    public static final MenuType<BlastFurnaceMenu> f_39966_ = BLAST_FURNACE;
    public static final MenuType<BrewingStandMenu> f_39967_ = BREWING_STAND;
    public static final MenuType<AnvilMenu> f_39964_ = ANVIL;
    public static final MenuType<SmithingMenu> f_39977_ = SMITHING;

    private final String name;

    /**
     * Unlike Minecraft, where types are registered and built from a menu factory, these hold only
     * a name.
     */
    public MenuType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
