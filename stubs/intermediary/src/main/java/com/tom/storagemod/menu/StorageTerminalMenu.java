// Stand-in for Tom's Storage's StorageTerminalMenu: the player's slots after the terminal's; a grid click pulls an item.
package com.tom.storagemod.menu;

import com.tom.storagemod.block.entity.StorageTerminalBlockEntity;
import com.tom.storagemod.inventory.StoredItemStack;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_3917;

public class StorageTerminalMenu extends class_1703 {
    protected StorageTerminalBlockEntity te;
    protected int playerSlotsStart;

    public StorageTerminalMenu(class_3917<?> type, int id, class_1661 inv, StorageTerminalBlockEntity te) {
        super(type, id);
        this.te = te;
        addPlayerSlots(inv, 8, 120);
    }

    protected void addPlayerSlots(class_1661 inv, int x, int y) {
        playerSlotsStart = field_7761.size() - 1;
        addInventorySlots(inv, x, y);
    }

    // a plain click pulls one item into the hotbar, a shift-click a stack into the player's slots
    public void onInteract(StoredItemStack clicked, boolean shift) {
        StoredItemStack pulled = te.pullStack(clicked, shift ? clicked.getStack().method_7914() : 1);
        if (pulled == null) return;
        class_1799 stack = pulled.getActualStack();
        if (!shift) {
            method_7616(stack, playerSlotsStart + 28, playerSlotsStart + 37, false);
        } else {
            method_7616(stack, playerSlotsStart + 1, field_7761.size(), true);
        }
        te.pushOrDrop(stack);
    }
}
