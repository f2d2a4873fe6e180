// Stand-in for AE2's sky stone chest menu: 36 chest slots over a SimpleContainer, then the player's.
package appeng.menu.implementations;

import appeng.menu.AEBaseMenu;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class SkyChestMenu extends AEBaseMenu {
    public SkyChestMenu(int id, Inventory playerInventory, SimpleContainer chest) {
        super(id, playerInventory);
        for (int i = 0; i < chest.getContainerSize(); i++) addSlot(new Slot(chest, i, 8 + (i % 9) * 18, 18 + (i / 9) * 18));
        addStandardInventorySlots(playerInventory, 8, 84);
    }
}
