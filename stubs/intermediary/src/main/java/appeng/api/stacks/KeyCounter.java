// Stand-in for AE2's KeyCounter: amounts per key.
package appeng.api.stacks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class KeyCounter {
    private final Map<AEKey, Long> amounts = new LinkedHashMap<>();

    public void add(AEKey key, long amount) {
        long n = amounts.getOrDefault(key, 0L) + amount;
        // Zero and negative totals drop the key at once, unlike AE2's KeyCounter, which keeps them
        // until removeZeros is called.
        if (n > 0) amounts.put(key, n);
        else amounts.remove(key);
    }

    public long get(AEKey key) {
        return amounts.getOrDefault(key, 0L);
    }

    public Set<AEKey> keySet() {
        return amounts.keySet();
    }

    public boolean isEmpty() {
        return amounts.isEmpty();
    }
}
