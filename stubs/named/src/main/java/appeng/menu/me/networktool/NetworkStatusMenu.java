// Stand-in for AE2's NetworkStatusMenu: a dialog-like menu with the player's inventory.
package appeng.menu.me.networktool;

import appeng.menu.AEBaseMenu;

import net.minecraft.world.entity.player.Inventory;

public class NetworkStatusMenu extends AEBaseMenu {
    public NetworkStatusMenu(int id, Inventory playerInventory) {
        super(id, playerInventory);
        addStandardInventorySlots(playerInventory, 8, 84);
    }
}
