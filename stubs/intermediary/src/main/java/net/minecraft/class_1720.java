// Stand-in for Minecraft's AbstractFurnaceScreenHandler (class_1720): input, fuel, output, player slots.
package net.minecraft;

public abstract class class_1720 extends class_1703 {
    public final class_1277 field_7824 = new class_1277(3);

    protected class_1720(class_3917<?> type, int syncId, class_1661 playerInventory) {
        super(type, syncId);
        method_7621(new class_1735(field_7824, 0, 56, 17));
        method_7621(new class_1735(field_7824, 1, 56, 53));
        method_7621(new class_1735(field_7824, 2, 116, 35));
        addInventorySlots(playerInventory, 8, 84);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // This is a plain exchange, where the game routes smeltables to the input and fuel to the
        // fuel slot.
        return quickMoveBetween(index, 3);
    }
}
