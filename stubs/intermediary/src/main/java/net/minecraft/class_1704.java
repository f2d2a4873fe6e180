// Stand-in for Minecraft's BeaconScreenHandler (class_1704): payment slot and player slots.
package net.minecraft;

public class class_1704 extends class_1703 {
    public class_1704(int syncId, class_1661 playerInventory) {
        super(class_3917.field_17330, syncId);
        // Takes any item, unlike the game's payment slot.
        method_7621(new class_1735(new class_1277(1), 0, 136, 110));
        addInventorySlots(playerInventory, 36, 137);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return quickMoveBetween(index, 1);
    }
}
