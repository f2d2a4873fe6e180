// Stand-in for JEI's IRecipeTransferHandlerHelper: builds the basic handler for a transfer info.
package mezz.jei.api.recipe.transfer;

import net.minecraft.class_1703;

public interface IRecipeTransferHandlerHelper {
    <C extends class_1703, R> IRecipeTransferHandler<C, R> createUnregisteredRecipeTransferHandler(IRecipeTransferInfo<C, R> info);
}
