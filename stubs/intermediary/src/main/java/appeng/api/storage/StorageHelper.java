// Stand-in for AE2's StorageHelper: inserts into and extracts from an ME storage at one energy unit per item.
package appeng.api.storage;

import appeng.api.networking.energy.IEnergySource;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEKey;

public final class StorageHelper {
    /**
     * The action source goes unused here, whereas AE2 passes it on to the storage's insert and
     * extract.
     */
    public static long poweredInsert(IEnergySource energy, MEStorage storage, AEKey key, long amount, IActionSource source) {
        long n = affordable(energy, storage.insert(key, amount, true));
        if (n <= 0) return 0;
        energy.extractAEPower(n, false);
        return storage.insert(key, n, false);
    }

    public static long poweredExtraction(IEnergySource energy, MEStorage storage, AEKey key, long amount, IActionSource source) {
        long n = affordable(energy, storage.extract(key, amount, true));
        if (n <= 0) return 0;
        energy.extractAEPower(n, false);
        return storage.extract(key, n, false);
    }

    private static long affordable(IEnergySource energy, long amount) {
        return Math.min(amount, (long) energy.extractAEPower(amount, true));
    }
}
