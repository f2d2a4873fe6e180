// Stand-in for AE2's MEStorage: an ME network's storage, counting keys up to a number of items.
package appeng.api.storage;

import appeng.api.stacks.AEKey;
import appeng.api.stacks.KeyCounter;

/**
 * AE2's MEStorage is an interface whose insert and extract also take an Actionable and an action
 * source.
 */
public class MEStorage {
    private final KeyCounter stored = new KeyCounter();
    private final long capacity;

    public MEStorage(long capacity) {
        this.capacity = capacity;
    }

    public long insert(AEKey key, long amount, boolean simulate) {
        long used = 0;
        for (AEKey k : stored.keySet()) used += stored.get(k);
        long n = Math.min(amount, capacity - used);
        if (!simulate && n > 0) stored.add(key, n);
        return Math.max(n, 0);
    }

    public long extract(AEKey key, long amount, boolean simulate) {
        long n = Math.min(amount, stored.get(key));
        if (!simulate && n > 0) stored.add(key, -n);
        return n;
    }

    public KeyCounter getAvailableStacks() {
        KeyCounter copy = new KeyCounter();
        for (AEKey k : stored.keySet()) copy.add(k, stored.get(k));
        return copy;
    }
}
