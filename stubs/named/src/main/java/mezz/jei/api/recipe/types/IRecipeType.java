// Stand-in for JEI's IRecipeType (newer API): a recipe category.
package mezz.jei.api.recipe.types;

public interface IRecipeType<T> {
}
