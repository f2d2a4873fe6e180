// Stand-in for AE2's CraftingStatusMenu: a dialog-like menu with the player's inventory.
package appeng.menu.me.crafting;

import appeng.menu.AEBaseMenu;

import net.minecraft.world.entity.player.Inventory;

public class CraftingStatusMenu extends AEBaseMenu {
    public CraftingStatusMenu(int id, Inventory playerInventory) {
        super(id, playerInventory);
        addStandardInventorySlots(playerInventory, 8, 84);
    }
}
