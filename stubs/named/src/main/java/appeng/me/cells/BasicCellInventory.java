// Stand-in for AE2's storage cell inventory: counts keys up to a total capacity.
package appeng.me.cells;

import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.KeyCounter;
import appeng.api.storage.MEStorage;

public class BasicCellInventory implements MEStorage {
    private final KeyCounter stored = new KeyCounter();
    private final long capacity;
    private long used;

    public BasicCellInventory(long capacity) {
        this.capacity = capacity;
    }

    @Override
    public long insert(AEKey what, long amount, boolean simulate, IActionSource source) {
        // Only the total amount limits insertion in this stub; AE2's cells also charge bytes per
        // stored type and cap how many types fit.
        long moved = Math.max(0, Math.min(amount, capacity - used));
        if (!simulate && moved > 0) {
            stored.add(what, moved);
            used += moved;
        }
        return moved;
    }

    @Override
    public long extract(AEKey what, long amount, boolean simulate, IActionSource source) {
        long moved = Math.min(amount, stored.get(what));
        if (!simulate && moved > 0) {
            stored.add(what, -moved);
            used -= moved;
        }
        return moved;
    }

    @Override
    public KeyCounter getAvailableStacks() {
        return stored;
    }
}
