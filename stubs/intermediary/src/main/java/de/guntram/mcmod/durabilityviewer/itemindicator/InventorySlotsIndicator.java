// Stand-in for Durability Viewer's InventorySlotsIndicator: the count of empty main inventory slots.
package de.guntram.mcmod.durabilityviewer.itemindicator;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2246;

public class InventorySlotsIndicator {
    final class_1799 stack;
    final int emptySlots;

    public InventorySlotsIndicator(class_1661 inventory) {
        int slots = 0;
        for (int i = 0; i < 36; i++) {
            if (inventory.field_7547.get(i).method_7960()) {
                slots++;
            }
        }
        this.emptySlots = slots;
        this.stack = new class_1799(class_2246.field_10034);
    }

    public String getDisplayValue() {
        return String.valueOf(emptySlots);
    }
}
