// Stand-in for Trinkets' TrinketComponent: an entity's trinket inventories by group and slot (group "chest", slot "back").
package dev.emi.trinkets.api;

import java.util.Map;

import net.minecraft.class_1309;

public class TrinketComponent {
    private final class_1309 entity;
    private final Map<String, Map<String, TrinketInventory>> inventory;

    public TrinketComponent(class_1309 entity) {
        this.entity = entity;
        this.inventory = Map.of("chest", Map.of("back", new TrinketInventory(this, 1)));
    }

    public class_1309 getEntity() {
        return entity;
    }

    public Map<String, Map<String, TrinketInventory>> getInventory() {
        return inventory;
    }
}
