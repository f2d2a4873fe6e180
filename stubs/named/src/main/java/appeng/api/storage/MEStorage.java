// Stand-in for AE2's MEStorage: inserts, extracts and lists keys; each returns the amount moved.
package appeng.api.storage;

import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.KeyCounter;

public interface MEStorage {
    long insert(AEKey what, long amount, boolean simulate, IActionSource source);

    long extract(AEKey what, long amount, boolean simulate, IActionSource source);

    KeyCounter getAvailableStacks();
}
