// Stand-in for JEI's IRecipeTransferHandlerHelper: builds the basic handler from a transfer info.
package mezz.jei.api.recipe.transfer;

import net.minecraft.world.inventory.AbstractContainerMenu;

public interface IRecipeTransferHandlerHelper {
    <C extends AbstractContainerMenu, R> IRecipeTransferHandler<C, R> createUnregisteredRecipeTransferHandler(IRecipeTransferInfo<C, R> info);
}
