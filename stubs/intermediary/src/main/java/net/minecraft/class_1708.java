// Stand-in for Minecraft's BrewingStandScreenHandler (class_1708): bottles, ingredient, fuel, player slots.
package net.minecraft;

public class class_1708 extends class_1703 {
    public final class_1277 field_7788 = new class_1277(5);

    public class_1708(int syncId, class_1661 playerInventory) {
        super(class_3917.field_17332, syncId);
        method_7621(new class_1735(field_7788, 0, 56, 51));
        method_7621(new class_1735(field_7788, 1, 79, 58));
        method_7621(new class_1735(field_7788, 2, 102, 51));
        method_7621(new class_1735(field_7788, 3, 79, 17));
        method_7621(new class_1735(field_7788, 4, 17, 17));
        addInventorySlots(playerInventory, 8, 84);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // This is a plain exchange, where the game routes bottles, ingredient and fuel to their
        // own slots.
        return quickMoveBetween(index, 5);
    }
}
