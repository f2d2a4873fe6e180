// Stand-in for JEI's IRecipeTransferError: why a transfer cannot be done.
package mezz.jei.api.recipe.transfer;

public interface IRecipeTransferError {
    String getMessage();
}
