// Stand-in for AE2's terminal screen: its height grows with the visible rows of the terminal's size setting.
package appeng.client.gui.me.common;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.me.common.MEStorageMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class MEStorageScreen<C extends MEStorageMenu> extends AEBaseScreen<C> {
    private final int rows;

    public MEStorageScreen(C menu, Inventory playerInventory, Component title, int rows) {
        super(menu, playerInventory, title);
        this.rows = rows;
        this.imageHeight = 114 + rows * 18;
    }

    protected int getVisibleRows() {
        return rows;
    }
}
