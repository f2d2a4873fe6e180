// Stand-in for AE2's KeyCounter: amounts per key, in insertion order.
package appeng.api.stacks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class KeyCounter {
    private final Map<AEKey, Long> amounts = new LinkedHashMap<>();

    public void add(AEKey key, long amount) {
        long left = get(key) + amount;
        // Drops keys at or below zero, while AE2 keeps them until removeZeros.
        if (left > 0) amounts.put(key, left);
        else amounts.remove(key);
    }

    public long get(AEKey key) {
        return amounts.getOrDefault(key, 0L);
    }

    public boolean isEmpty() {
        return amounts.isEmpty();
    }

    public Set<AEKey> keySet() {
        return amounts.keySet();
    }
}
