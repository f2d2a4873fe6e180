// Stand-in for AE2's MEStorageMenu: a terminal's menu over its grid's storage, powered by the grid.
package appeng.menu.me.common;

import appeng.api.networking.energy.IEnergySource;
import appeng.api.storage.ITerminalHost;
import appeng.api.storage.MEStorage;
import appeng.menu.AEBaseMenu;

import net.minecraft.class_1661;

public class MEStorageMenu extends AEBaseMenu {
    private final MEStorage storage;
    private final IEnergySource powerSource;

    public MEStorageMenu(int id, class_1661 playerInventory, ITerminalHost host) {
        // Null menu type, unlike AE2's registered one.
        super(null, id, playerInventory, host);
        this.storage = host.storage;
        this.powerSource = host;
    }

    protected boolean canInteractWithGrid() {
        return ((ITerminalHost) host).online;
    }
}
