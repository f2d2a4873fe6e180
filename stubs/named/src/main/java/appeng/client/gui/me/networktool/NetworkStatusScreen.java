// Stand-in for AE2's NetworkStatusScreen: a dialog-like screen of AE2's.
package appeng.client.gui.me.networktool;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.me.networktool.NetworkStatusMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class NetworkStatusScreen extends AEBaseScreen<NetworkStatusMenu> {
    public NetworkStatusScreen(NetworkStatusMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }
}
