// Stand-in for JEI's RecipeTypes: the vanilla categories the plugins name.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.RecipeType;

import net.minecraft.class_2960;

public final class RecipeTypes {
    public static final RecipeType<Object> CRAFTING = create("crafting");
    public static final RecipeType<Object> SMELTING = create("furnace");
    public static final RecipeType<Object> FUELING = create("fuel");
    public static final RecipeType<Object> SMOKING = create("smoking");
    public static final RecipeType<Object> BLASTING = create("blasting");
    public static final RecipeType<Object> BREWING = create("brewing");
    public static final RecipeType<Object> ANVIL = create("anvil");
    public static final RecipeType<Object> SMITHING = create("smithing");

    /**
     * Every type here takes Object recipes, whereas JEI types each one by its recipe class.
     */
    private static RecipeType<Object> create(String path) {
        return new RecipeType<>(class_2960.method_60655("minecraft", path), Object.class);
    }
}
