// Stand-in for Tom's Storage's StorageTerminalMenu (old packages): the player's slots after the terminal's.
package com.tom.storagemod.gui;

import com.tom.storagemod.tile.StorageTerminalBlockEntity;

import net.minecraft.class_1661;
import net.minecraft.class_1703;

public class StorageTerminalMenu extends class_1703 {
    protected StorageTerminalBlockEntity te;
    protected int playerSlotsStart;

    public StorageTerminalMenu(int id, class_1661 inv, StorageTerminalBlockEntity te) {
        super(null, id);
        this.te = te;
        addPlayerSlots(inv, 8, 120);
    }

    protected void addPlayerSlots(class_1661 inv, int x, int y) {
        playerSlotsStart = field_7761.size() - 1;
        addInventorySlots(inv, x, y);
    }
}
