// Stand-in for AE2's NetworkStatusMenu: the network tool's status page (no slots of its own).
package appeng.menu.me.networktool;

import appeng.menu.AEBaseMenu;

import net.minecraft.class_1661;

public class NetworkStatusMenu extends AEBaseMenu {
    public NetworkStatusMenu(int id, class_1661 playerInventory, Object host) {
        // Null menu type, unlike AE2's registered one.
        super(null, id, playerInventory, host);
    }
}
