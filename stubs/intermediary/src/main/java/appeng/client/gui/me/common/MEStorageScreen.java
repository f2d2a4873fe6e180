// Stand-in for AE2's MEStorageScreen: a terminal's screen; its grid shows as many rows as the window's height
// allows, at least three.
package appeng.client.gui.me.common;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.me.common.MEStorageMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class MEStorageScreen<C extends MEStorageMenu> extends AEBaseScreen<C> {
    private int rows = 3;

    public MEStorageScreen(C menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void method_25426() {
        rows = Math.max(3, (field_22790 - 130) / 18);
        super.method_25426();
    }

    protected int getVisibleRows() {
        return rows;
    }
}
