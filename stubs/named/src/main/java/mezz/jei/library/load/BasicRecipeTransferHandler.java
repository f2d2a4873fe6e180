// Stand-in for JEI's basic transfer handler: takes each wanted ingredient from the info's inventory slots into its recipe slots.
package mezz.jei.library.load;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import mezz.jei.api.recipe.types.IRecipeType;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class BasicRecipeTransferHandler<C extends AbstractContainerMenu, R> implements IRecipeTransferHandler<C, R> {
    private final IRecipeTransferInfo<C, R> info;

    public BasicRecipeTransferHandler(IRecipeTransferInfo<C, R> info) {
        this.info = info;
    }

    @Override
    public Class<? extends C> getContainerClass() {
        return info.getContainerClass();
    }

    @Override
    public Optional<MenuType<C>> getMenuType() {
        return info.getMenuType();
    }

    @Override
    public IRecipeType<R> getRecipeType() {
        return info.getRecipeType();
    }

    /**
     * Moves one item per ingredient straight into the menu's slots and ignores maxTransfer and
     * requireCompleteSets; JEI's handler sends the move to the server as a packet and, when
     * maxTransfer is set, moves as many full sets as the inventory allows.
     */
    @Override
    public IRecipeTransferError transferRecipe(C container, R recipe, IRecipeSlotsView recipeSlots, Player player, boolean maxTransfer, boolean doTransfer) {
        if (!info.canHandle(container, recipe)) return () -> "menu not handled";
        List<Slot> targets = info.getRecipeSlots(container, recipe);
        List<Slot> sources = info.getInventorySlots(container, recipe);
        List<ItemStack> inputs = recipeSlots.getInputs();
        if (inputs.size() > targets.size()) return () -> "recipe too large";
        // find a source for every ingredient first, counting what is already promised
        List<Slot> chosen = new ArrayList<>();
        int[] promised = new int[sources.size()];
        for (ItemStack wanted : inputs) {
            Slot found = null;
            for (int s = 0; s < sources.size() && !wanted.isEmpty(); s++) {
                ItemStack have = sources.get(s).getItem();
                if (ItemStack.isSameItemSameComponents(have, wanted) && have.getCount() - promised[s] > 0) {
                    promised[s]++;
                    found = sources.get(s);
                    break;
                }
            }
            if (!wanted.isEmpty() && found == null) return () -> "missing " + wanted.getItem();
            chosen.add(found);
        }
        if (!doTransfer) return null;
        for (int i = 0; i < inputs.size(); i++) {
            Slot source = chosen.get(i);
            if (source == null) continue;
            Slot target = targets.get(i);
            ItemStack taken = source.remove(1);
            ItemStack here = target.getItem();
            if (here.isEmpty()) target.set(taken); else here.grow(taken.getCount());
            source.setChanged();
            target.setChanged();
        }
        return null;
    }
}
