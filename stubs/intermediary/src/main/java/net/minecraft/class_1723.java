// Stand-in for Minecraft's PlayerScreenHandler (class_1723): result, 2x2 grid, armor, main, hotbar, offhand.
package net.minecraft;

public class class_1723 extends class_1703 {
    public final class_1277 field_7630 = new class_1277(4);
    public final class_1277 field_7632 = new class_1277(1);

    public class_1723(class_1661 inventory, boolean onServer, class_1657 owner) {
        super(null, 0);
        method_7621(new class_1735(field_7632, 0, 154, 28));
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                method_7621(new class_1735(field_7630, j + i * 2, 98 + j * 18, 18 + i * 18));
            }
        }
        for (int i = 0; i < 4; i++) {
            method_7621(new class_1735(inventory, 39 - i, 8, 8 + i * 18));
        }
        addInventorySlots(inventory, 8, 84);
        method_7621(new class_1735(inventory, 40, 77, 62));
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }
        class_1799 stack = slot.method_7677();
        class_1799 copy = stack.method_7972();
        // Armour and shields are never routed to free armour or offhand slots here, as the game's
        // player menu does.
        if (index == 0) {
            if (!this.method_7616(stack, 9, 45, true)) {
                return class_1799.field_8037;
            }
        } else if (index < 9) {
            if (!this.method_7616(stack, 9, 45, false)) {
                return class_1799.field_8037;
            }
        } else if (index < 36) {
            if (!this.method_7616(stack, 36, 45, false)) {
                return class_1799.field_8037;
            }
        } else if (!this.method_7616(stack, 9, 36, false)) {
            return class_1799.field_8037;
        }
        if (stack.method_7960()) {
            slot.method_7673(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        if (stack.method_7947() == copy.method_7947()) {
            return class_1799.field_8037;
        }
        slot.method_7667(player, stack);
        return copy;
    }
}
