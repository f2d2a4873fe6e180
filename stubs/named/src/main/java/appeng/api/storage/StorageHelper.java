// Stand-in for AE2's StorageHelper: moves keys in or out of a storage, paying 1 AE per unit moved.
package appeng.api.storage;

import appeng.api.networking.energy.IEnergySource;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEKey;

public class StorageHelper {
    public static long poweredInsert(IEnergySource energy, MEStorage storage, AEKey what, long amount, IActionSource source) {
        long paid = affordable(energy, storage.insert(what, amount, true, source));
        return paid <= 0 ? 0 : storage.insert(what, paid, false, source);
    }

    public static long poweredExtraction(IEnergySource energy, MEStorage storage, AEKey what, long amount, IActionSource source) {
        long paid = affordable(energy, storage.extract(what, amount, true, source));
        return paid <= 0 ? 0 : storage.extract(what, paid, false, source);
    }

    private static long affordable(IEnergySource energy, long amount) {
        long paid = Math.min(amount, (long) energy.extractAEPower(amount, true));
        if (paid > 0) energy.extractAEPower(paid, false);
        return paid;
    }
}
