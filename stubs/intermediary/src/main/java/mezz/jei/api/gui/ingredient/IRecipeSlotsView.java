// Stand-in for JEI's IRecipeSlotsView: the ingredient of each input slot of a recipe (empty: none).
package mezz.jei.api.gui.ingredient;

import java.util.List;

import net.minecraft.class_1799;

public interface IRecipeSlotsView {
    List<class_1799> getSlotViews();
}
