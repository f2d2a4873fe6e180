// Stand-in for AE2's MEStorageScreen: a terminal's screen; rows as the window's height allows, at least three.
package appeng.client.gui.me.common;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.me.common.MEStorageMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class MEStorageScreen<C extends MEStorageMenu> extends AEBaseScreen<C> {
    public MEStorageScreen(C menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
    }

    protected int getVisibleRows() {
        return Math.max(3, (field_22790 - 130) / 18);
    }
}
