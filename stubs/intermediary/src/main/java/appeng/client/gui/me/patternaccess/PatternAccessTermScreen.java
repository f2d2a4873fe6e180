// Stand-in for AE2's PatternAccessTermScreen: its rows as the window's height allows, at least three.
package appeng.client.gui.me.patternaccess;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.AEBaseMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class PatternAccessTermScreen extends AEBaseScreen<AEBaseMenu> {
    public PatternAccessTermScreen(AEBaseMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
    }

    protected int getVisibleRows() {
        return Math.max(3, (field_22790 - 130) / 18);
    }
}
