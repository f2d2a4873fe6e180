// Stand-in for AE2's PriorityScreen: a dialog-like screen of AE2's.
package appeng.client.gui.implementations;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.implementations.PriorityMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class PriorityScreen extends AEBaseScreen<PriorityMenu> {
    public PriorityScreen(PriorityMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }
}
