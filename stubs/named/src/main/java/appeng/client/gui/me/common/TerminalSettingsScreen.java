// Stand-in for AE2's TerminalSettingsScreen: a dialog-like screen of AE2's.
package appeng.client.gui.me.common;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.AEBaseMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class TerminalSettingsScreen extends AEBaseScreen<AEBaseMenu> {
    public TerminalSettingsScreen(AEBaseMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }
}
