// Stand-in for AE2's SpatialAnchorScreen: a status screen.
package appeng.client.gui.implementations;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.AEBaseMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

/**
 * AE2's SpatialAnchorScreen takes a SpatialAnchorMenu and a ScreenStyle.
 */
public class SpatialAnchorScreen extends AEBaseScreen<AEBaseMenu> {
    public SpatialAnchorScreen(AEBaseMenu menu, class_1661 inv, class_2561 title) {
        super(menu, inv, title);
    }
}
