// Stand-in for AE2's NetworkStatusScreen: the network tool's status page.
package appeng.client.gui.me.networktool;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.me.networktool.NetworkStatusMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

/**
 * AE2's constructor also takes a ScreenStyle.
 */
public class NetworkStatusScreen extends AEBaseScreen<NetworkStatusMenu> {
    public NetworkStatusScreen(NetworkStatusMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
    }
}
