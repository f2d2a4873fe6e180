// Stand-in for Inventorio's player menu: the player's inventory; the Curios layout that Inventorio's Curios mixin keeps.
package de.rubixdev.inventorio.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class InventorioScreenHandler extends AbstractContainerMenu {
    private List<List<Slot>> grid = new ArrayList<>();
    private boolean hasCosmeticColumn;
    private boolean canScroll;

    public InventorioScreenHandler(int syncId, Inventory inventory) {
        super(null, syncId);
        addStandardInventorySlots(inventory, 8, 84);
    }

    // the Curios slot columns, the cosmetic column and the scroll bar (Kotlin properties named inventorio$...)
    public List<List<Slot>> getInventorio$grid() {
        return grid;
    }

    public void setInventorio$grid(List<List<Slot>> grid) {
        this.grid = grid;
    }

    public boolean getInventorio$hasCosmeticColumn() {
        return hasCosmeticColumn;
    }

    public void setInventorio$hasCosmeticColumn(boolean hasCosmeticColumn) {
        this.hasCosmeticColumn = hasCosmeticColumn;
    }

    public boolean getInventorio$canScroll() {
        return canScroll;
    }

    public void setInventorio$canScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
