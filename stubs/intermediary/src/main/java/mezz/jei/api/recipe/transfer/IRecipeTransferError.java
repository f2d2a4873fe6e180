// Stand-in for JEI's IRecipeTransferError: why a recipe cannot be moved into the grid.
package mezz.jei.api.recipe.transfer;

public interface IRecipeTransferError {
    Type getType();

    enum Type {
        INTERNAL, USER_FACING
    }
}
