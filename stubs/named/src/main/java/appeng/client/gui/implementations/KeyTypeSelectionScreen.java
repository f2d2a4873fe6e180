// Stand-in for AE2's KeyTypeSelectionScreen: a dialog-like screen of AE2's.
package appeng.client.gui.implementations;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.AEBaseMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class KeyTypeSelectionScreen extends AEBaseScreen<AEBaseMenu> {
    public KeyTypeSelectionScreen(AEBaseMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }
}
