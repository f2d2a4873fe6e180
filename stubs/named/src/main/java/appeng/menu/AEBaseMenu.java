// Stand-in for AE2's AEBaseMenu: a menu of AE2's whose slots end with the player's inventory.
package appeng.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class AEBaseMenu extends AbstractContainerMenu {
    private final Inventory playerInventory;

    public AEBaseMenu(int id, Inventory playerInventory) {
        super(null, id);
        this.playerInventory = playerInventory;
    }

    public Inventory getPlayerInventory() {
        return playerInventory;
    }
}
