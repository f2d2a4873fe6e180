// Stand-in for AE2's pattern access terminal screen: its height grows with the visible rows.
package appeng.client.gui.me.patternaccess;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.AEBaseMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class PatternAccessTermScreen<C extends AEBaseMenu> extends AEBaseScreen<C> {
    private final int visibleRows;

    public PatternAccessTermScreen(C menu, Inventory playerInventory, Component title, int visibleRows) {
        super(menu, playerInventory, title);
        this.visibleRows = visibleRows;
        this.imageHeight = 114 + visibleRows * 18;
    }

    protected int getVisibleRows() {
        return visibleRows;
    }
}
