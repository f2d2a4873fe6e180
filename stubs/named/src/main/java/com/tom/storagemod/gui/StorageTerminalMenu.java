// Stand-in for Tom's Storage 1.20's storage terminal menu (old `gui` package): the player's slots over a terminal.
package com.tom.storagemod.gui;

import com.tom.storagemod.tile.StorageTerminalBlockEntity;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class StorageTerminalMenu extends AbstractContainerMenu {
    protected StorageTerminalBlockEntity te;

    public StorageTerminalMenu(MenuType<?> type, int id, Inventory inv, StorageTerminalBlockEntity te) {
        super(type, id);
        this.te = te;
        addStandardInventorySlots(inv, 8, 120);
    }
}
