// Stand-in for Trinkets' TrinketInventory: the stacks of one trinket slot type.
package dev.emi.trinkets.api;

import net.minecraft.world.SimpleContainer;

public class TrinketInventory extends SimpleContainer {
    public TrinketInventory(int size) {
        super(size);
    }
}
