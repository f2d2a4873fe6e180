// Stand-in for Minecraft's CraftingScreenHandler (class_1714): result, 3x3 grid, player slots.
package net.minecraft;

public class class_1714 extends class_1703 {
    public final class_1277 field_7801 = new class_1277(9);

    public class_1714(int syncId, class_1661 playerInventory) {
        super(class_3917.field_17333, syncId);
        // This is a plain slot: no crafting result is computed or consumed here, unlike the game.
        method_7621(new class_1735(new class_1277(1), 0, 124, 35));
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                method_7621(new class_1735(field_7801, j + i * 3, 30 + j * 18, 17 + i * 18));
            }
        }
        addInventorySlots(playerInventory, 8, 84);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return quickMoveBetween(index, 10);
    }
}
