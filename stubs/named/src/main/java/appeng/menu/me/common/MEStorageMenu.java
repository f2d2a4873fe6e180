// Stand-in for AE2's terminal menu: the grid's storage and power, reachable only while linked to a grid.
package appeng.menu.me.common;

import appeng.api.networking.energy.IEnergySource;
import appeng.api.networking.security.IActionSource;
import appeng.api.storage.MEStorage;
import appeng.menu.AEBaseMenu;

import java.util.Optional;

import net.minecraft.world.entity.player.Inventory;

public class MEStorageMenu extends AEBaseMenu {
    private final MEStorage storage;
    private final IEnergySource energySource;

    /** storage and energySource are null when the terminal is not linked to a grid. */
    public MEStorageMenu(int id, Inventory playerInventory, MEStorage storage, IEnergySource energySource) {
        super(id, playerInventory);
        this.storage = storage;
        this.energySource = energySource;
        addStandardInventorySlots(playerInventory, 8, 84);
    }

    protected boolean canInteractWithGrid() {
        return storage != null && energySource != null;
    }

    public IActionSource getActionSource() {
        return () -> Optional.of(getPlayerInventory().player);
    }
}
