// Stand-in for Minecraft's ScreenHandler (class_1703): slots, clicks, and the game's moveItemStackTo.
package net.minecraft;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    private class_1799 field_29205 = class_1799.field_8037;

    /**
     * The type and syncId are not kept here, unlike the game's handler, which stores both.
     */
    protected class_1703(class_3917<?> type, int syncId) {
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    // a menu without its own shift-click moves nothing
    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }

    // the integrated server shares its menu with the client: nothing to send
    public void method_7623() {
    }

    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        class_1735 slot = field_7761.get(slotIndex);
        if (actionType == class_1713.field_7794) {
            class_1799 moved = method_7601(player, slotIndex);
            while (!moved.method_7960() && class_1799.method_7984(slot.method_7677(), moved)) {
                moved = method_7601(player, slotIndex);
            }
            return;
        }
        // The button is ignored, so a click always picks up, swaps or merges whole stacks, where
        // the game's right click takes half a stack or places one item.
        class_1799 cursor = field_29205;
        class_1799 inSlot = slot.method_7677();
        if (cursor.method_7960()) {
            field_29205 = inSlot;
            slot.method_7673(class_1799.field_8037);
        } else if (inSlot.method_7960() || !class_1799.method_31577(cursor, inSlot)) {
            field_29205 = inSlot;
            slot.method_7673(cursor);
        } else {
            int n = Math.min(cursor.method_7947(), slot.method_7676(inSlot) - inSlot.method_7947());
            inSlot.method_7933(n);
            cursor.method_7934(n);
            slot.method_7668();
        }
    }

    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        int i = fromLast ? endIndex - 1 : startIndex;
        if (stack.method_7946()) {
            while (!stack.method_7960() && (fromLast ? i >= startIndex : i < endIndex)) {
                class_1735 slot = field_7761.get(i);
                class_1799 target = slot.method_7677();
                if (!target.method_7960() && class_1799.method_31577(stack, target)) {
                    int total = target.method_7947() + stack.method_7947();
                    int max = slot.method_7676(target);
                    if (total <= max) {
                        stack.method_7939(0);
                        target.method_7939(total);
                        slot.method_7668();
                        moved = true;
                    } else if (target.method_7947() < max) {
                        stack.method_7934(max - target.method_7947());
                        target.method_7939(max);
                        slot.method_7668();
                        moved = true;
                    }
                }
                i += fromLast ? -1 : 1;
            }
        }
        if (!stack.method_7960()) {
            i = fromLast ? endIndex - 1 : startIndex;
            while (fromLast ? i >= startIndex : i < endIndex) {
                class_1735 slot = field_7761.get(i);
                if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                    int max = slot.method_7676(stack);
                    slot.method_7673(stack.method_7971(Math.min(stack.method_7947(), max)));
                    moved = true;
                    break;
                }
                i += fromLast ? -1 : 1;
            }
        }
        return moved;
    }

    // plain shift-click of the menus below: container slots [0, containerSlots) against the player's slots after them
    protected class_1799 quickMoveBetween(int index, int containerSlots) {
        return index < containerSlots ? quickMoveTo(index, containerSlots, containerSlots + 36, true) : quickMoveTo(index, 0, containerSlots, false);
    }

    // the slot's stack into the slots [start, end): a copy of it when some moved, else empty
    protected class_1799 quickMoveTo(int index, int start, int end, boolean fromLast) {
        class_1735 slot = field_7761.get(index);
        class_1799 stack = slot.method_7677();
        class_1799 copy = stack.method_7972();
        if (!slot.method_7681() || !method_7616(stack, start, end, fromLast)) {
            return class_1799.field_8037;
        }
        slot.method_7673(stack.method_7960() ? class_1799.field_8037 : stack);
        return copy;
    }

    protected void addInventorySlots(class_1661 inventory, int x, int y) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                method_7621(new class_1735(inventory, j + i * 9 + 9, x + j * 18, y + i * 18));
            }
        }
        for (int i = 0; i < 9; i++) {
            method_7621(new class_1735(inventory, i, x + i * 18, y + 58));
        }
    }
}
