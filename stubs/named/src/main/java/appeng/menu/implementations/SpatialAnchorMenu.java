// Stand-in for AE2's SpatialAnchorMenu: a dialog-like menu with the player's inventory.
package appeng.menu.implementations;

import appeng.menu.AEBaseMenu;

import net.minecraft.world.entity.player.Inventory;

public class SpatialAnchorMenu extends AEBaseMenu {
    public SpatialAnchorMenu(int id, Inventory playerInventory) {
        super(id, playerInventory);
        addStandardInventorySlots(playerInventory, 8, 84);
    }
}
