// Stand-in for Trinkets' TrinketComponent: slot groups (e.g. "chest") of named slot inventories (e.g. "back").
package dev.emi.trinkets.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrinketComponent {
    private final Map<String, Map<String, TrinketInventory>> inventory = new LinkedHashMap<>();

    public TrinketComponent() {
        inventory.computeIfAbsent("chest", g -> new LinkedHashMap<>()).put("back", new TrinketInventory(1));
    }

    public Map<String, Map<String, TrinketInventory>> getInventory() {
        return inventory;
    }
}
