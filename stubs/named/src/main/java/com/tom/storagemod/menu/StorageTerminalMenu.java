// Stand-in for Tom's Storage's storage terminal menu: the player's slots over a terminal's stored stacks.
package com.tom.storagemod.menu;

import com.tom.storagemod.block.entity.StorageTerminalBlockEntity;
import com.tom.storagemod.inventory.StoredItemStack;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class StorageTerminalMenu extends AbstractContainerMenu {
    protected StorageTerminalBlockEntity te;
    protected int playerSlotsStart;

    public StorageTerminalMenu(int id, Inventory inv, StorageTerminalBlockEntity te) {
        super(null, id);
        this.te = te;
        addPlayerSlots(inv, 8, 120);
    }

    protected void addPlayerSlots(Inventory inv, int x, int y) {
        playerSlotsStart = slots.size() - 1;
        addStandardInventorySlots(inv, x, y);
    }

    /** A click on a stored stack: one item into the hotbar, or with shift a full stack into the player's slots. */
    public void onInteract(StoredItemStack clicked, boolean shift) {
        StoredItemStack pulled = te.pullStack(clicked, shift ? clicked.getStack().getMaxStackSize() : 1);
        if (pulled == null) return;
        ItemStack stack = pulled.getActualStack();
        if (!shift) {
            moveItemStackTo(stack, playerSlotsStart + 28, playerSlotsStart + 37, false);
        } else {
            moveItemStackTo(stack, playerSlotsStart + 1, slots.size(), true);
        }
        te.pushOrDrop(stack);
    }
}
