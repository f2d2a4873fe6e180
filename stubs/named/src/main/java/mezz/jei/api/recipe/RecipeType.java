// Stand-in for JEI's RecipeType (older API), also an IRecipeType.
package mezz.jei.api.recipe;

import mezz.jei.api.recipe.types.IRecipeType;

import net.minecraft.resources.ResourceLocation;

public class RecipeType<T> implements IRecipeType<T> {
    private final ResourceLocation uid;

    public RecipeType(ResourceLocation uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return uid.toString();
    }
}
