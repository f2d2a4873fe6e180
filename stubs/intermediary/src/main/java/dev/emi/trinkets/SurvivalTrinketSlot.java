// Stand-in for Trinkets' SurvivalTrinketSlot: a menu slot over a trinket inventory.
package dev.emi.trinkets;

import dev.emi.trinkets.api.TrinketInventory;

import net.minecraft.class_1735;

public class SurvivalTrinketSlot extends class_1735 {
    public SurvivalTrinketSlot(TrinketInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }
}
