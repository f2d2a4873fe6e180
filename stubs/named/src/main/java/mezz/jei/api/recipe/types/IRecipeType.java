// Stand-in for JEI's IRecipeType (newer API): a recipe category's id.
package mezz.jei.api.recipe.types;

import net.minecraft.resources.ResourceLocation;

public interface IRecipeType<T> {
    ResourceLocation getUid();
}
