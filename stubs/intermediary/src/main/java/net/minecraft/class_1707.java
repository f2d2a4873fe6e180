// Stand-in for Minecraft's GenericContainerScreenHandler (class_1707): the chest menu.
package net.minecraft;

public class class_1707 extends class_1703 {
    private final class_1263 field_17495;
    private final int field_17496;

    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(type, syncId);
        this.field_17495 = inventory;
        this.field_17496 = rows;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < 9; j++) {
                method_7621(new class_1735(inventory, j + i * 9, 8 + j * 18, 18 + i * 18));
            }
        }
        addInventorySlots(playerInventory, 8, 103 + (rows - 4) * 18);
    }

    public static class_1707 method_19245(int syncId, class_1661 playerInventory, class_1263 inventory) {
        return new class_1707(class_3917.field_17326, syncId, playerInventory, inventory, 3);
    }

    public static class_1707 method_19247(int syncId, class_1661 playerInventory, class_1263 inventory) {
        return new class_1707(class_3917.field_17327, syncId, playerInventory, inventory, 6);
    }

    public class_1263 method_7629() {
        return field_17495;
    }

    public int method_17388() {
        return field_17496;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }
        class_1799 stack = slot.method_7677();
        class_1799 copy = stack.method_7972();
        int size = field_17496 * 9;
        if (index < size) {
            if (!method_7616(stack, size, field_7761.size(), true)) {
                return class_1799.field_8037;
            }
        } else if (!method_7616(stack, 0, size, false)) {
            return class_1799.field_8037;
        }
        if (stack.method_7960()) {
            slot.method_7673(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        return copy;
    }
}
