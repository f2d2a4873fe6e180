// Stand-in for AE2's PatternAccessTermScreen: the pattern access terminal's screen; its list shows as many rows as the window's height
// allows, at least three.
package appeng.client.gui.me.patternaccess;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.AEBaseMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class PatternAccessTermScreen extends AEBaseScreen<AEBaseMenu> {
    private int rows = 3;

    public PatternAccessTermScreen(AEBaseMenu menu, class_1661 playerInventory, class_2561 title) {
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
