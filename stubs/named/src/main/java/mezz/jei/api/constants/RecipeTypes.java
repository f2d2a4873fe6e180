// Stand-in for JEI's RecipeTypes: the vanilla recipe categories that the plugins name.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.RecipeType;

import net.minecraft.resources.ResourceLocation;

public final class RecipeTypes {
    public static final RecipeType<Object> CRAFTING = create("crafting");
    public static final RecipeType<Object> SMELTING = create("smelting");
    public static final RecipeType<Object> SMOKING = create("smoking");
    public static final RecipeType<Object> BLASTING = create("blasting");
    public static final RecipeType<Object> FUELING = create("fuel");
    public static final RecipeType<Object> SMELTING_FUEL = create("smelting_fuel");
    public static final RecipeType<Object> SMOKING_FUEL = create("smoking_fuel");
    public static final RecipeType<Object> BLASTING_FUEL = create("blasting_fuel");
    public static final RecipeType<Object> BREWING = create("brewing");
    public static final RecipeType<Object> ANVIL = create("anvil");
    public static final RecipeType<Object> SMITHING = create("smithing");

    private RecipeTypes() {
    }

    /**
     * Each type here is typed Object and carries only its id, unlike JEI, whose recipe types also
     * carry the recipe class.
     */
    private static RecipeType<Object> create(String path) {
        return new RecipeType<>(new ResourceLocation("minecraft", path));
    }
}
