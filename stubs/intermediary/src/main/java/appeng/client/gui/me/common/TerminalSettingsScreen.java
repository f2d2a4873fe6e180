// Stand-in for AE2's TerminalSettingsScreen: a dialog.
package appeng.client.gui.me.common;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.AEBaseMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class TerminalSettingsScreen extends AEBaseScreen<AEBaseMenu> {
    public TerminalSettingsScreen(AEBaseMenu menu, class_1661 inv, class_2561 title) {
        super(menu, inv, title);
    }
}
