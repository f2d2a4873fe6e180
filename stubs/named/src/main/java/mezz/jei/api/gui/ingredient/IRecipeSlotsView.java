// Stand-in for JEI's IRecipeSlotsView: the ingredient each input slot of the shown recipe wants.
package mezz.jei.api.gui.ingredient;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotsView {
    List<ItemStack> getInputs();
}
