// Stand-in for Tom's Storage 1.20's storage terminal menu (old `gui` package): the player's slots over a terminal.
package com.tom.storagemod.gui;

import com.tom.storagemod.tile.StorageTerminalBlockEntity;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;

public class StorageTerminalMenu extends AbstractContainerMenu {
    protected StorageTerminalBlockEntity te;

    public StorageTerminalMenu(MenuType<?> type, int id, Inventory inv, StorageTerminalBlockEntity te) {
        super(type, id);
        this.te = te;
        for (int i = 0; i < 36; i++) addSlot(new Slot(inv, (i + 9) % 36, 8 + i % 9 * 18, 120 + i / 9 * 18));
    }
}
