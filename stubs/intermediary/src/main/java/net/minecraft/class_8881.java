// Stand-in for Minecraft's CrafterScreenHandler (class_8881): 3x3 grid, player slots, result.
package net.minecraft;

public class class_8881 extends class_1703 {
    public class_8881(int syncId, class_1661 playerInventory) {
        super(class_3917.field_46790, syncId);
        class_1277 grid = new class_1277(9);
        for (int i = 0; i < 9; i++) {
            // Plain slots here; the game's crafter slots can be disabled.
            method_7621(new class_1735(grid, i, 26 + i % 3 * 18, 17 + i / 3 * 18));
        }
        addInventorySlots(playerInventory, 8, 84);
        method_7621(new class_1735(new class_1277(1), 0, 134, 35));
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return quickMoveBetween(index, 9);
    }
}
