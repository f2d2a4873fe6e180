// Stand-in for Trinkets' TrinketInventory: the stacks of one trinket slot type, and its component.
package dev.emi.trinkets.api;

import net.minecraft.class_1277;

public class TrinketInventory extends class_1277 {
    private final TrinketComponent component;

    public TrinketInventory(TrinketComponent component, int size) {
        super(size);
        this.component = component;
    }

    public TrinketComponent getComponent() {
        return component;
    }
}
