/*
 * Moves the 54 backpack entries of a player's main inventory into a backpack stack's data
 * component, and from that component back into the inventory.
 */
package com.norvatro.yyzsbackpack.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

public class BackpackStorage {
    // moves the worn contents (items 36 .. 89, past the size too) into the backpack stack, unless it already carries them
    public static void saveBackpackContents(class_1661 inventory, class_1799 stack) {
        // A stack that already holds saved contents keeps them, and the inventory is left
        // untouched, so those contents are not overwritten.
        if (stack.method_58694(class_9334.field_49622) != null) {
            return;
        }
        List<class_1799> contents = new ArrayList<>();
        for (int i = 0; i < BackpackHelper.getMaxBackpackSize(); i++) {
            contents.add(inventory.field_7547.get(BackpackHelper.BACKPACK_START + i));
            // Each entry is emptied as it is copied, so the item ends up only in the stack.
            inventory.field_7547.set(BackpackHelper.BACKPACK_START + i, class_1799.field_8037);
        }
        stack.method_57379(class_9334.field_49622, class_9288.method_57493(contents));
    }

    // moves the backpack stack's saved contents back into items 36 .. 89
    public static void restoreBackpackContents(class_1661 inventory, class_1799 stack) {
        class_9288 saved = stack.method_57381(class_9334.field_49622);
        if (saved == null) {
            return;
        }
        // Starts from 54 empty stacks, so saved contents shorter than that still leave the
        // remaining entries empty once written back.
        class_2371<class_1799> contents = class_2371.method_10213(BackpackHelper.getMaxBackpackSize(), class_1799.field_8037);
        saved.method_57492(contents);
        // Overwrites items 36 upward, replacing whatever they held before.
        for (int i = 0; i < contents.size(); i++) {
            inventory.field_7547.set(BackpackHelper.BACKPACK_START + i, contents.get(i));
        }
    }
}
