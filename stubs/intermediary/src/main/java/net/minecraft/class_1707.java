// Stand-in for Minecraft's GenericContainerScreenHandler (class_1707): the chest menu.
package net.minecraft;

public class class_1707 extends class_1703 {
    private final int field_17496;

    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        // No check is made that the inventory holds rows * 9 stacks and the inventory is not told
        // it was opened, unlike the game's chest menu.
        super(type, syncId);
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

    public int method_17388() {
        return field_17496;
    }

    // the chest's slots against all the slots after them
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        int size = field_17496 * 9;
        return index < size ? quickMoveTo(index, size, field_7761.size(), true) : quickMoveTo(index, 0, size, false);
    }
}
