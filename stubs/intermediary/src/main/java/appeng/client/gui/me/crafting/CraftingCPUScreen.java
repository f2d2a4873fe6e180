// Stand-in for AE2's CraftingCPUScreen: a status screen.
package appeng.client.gui.me.crafting;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.AEBaseMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

/**
 * AE2's CraftingCPUScreen is generic over its CraftingCPUMenu and takes a ScreenStyle.
 */
public class CraftingCPUScreen extends AEBaseScreen<AEBaseMenu> {
    public CraftingCPUScreen(AEBaseMenu menu, class_1661 inv, class_2561 title) {
        super(menu, inv, title);
    }
}
