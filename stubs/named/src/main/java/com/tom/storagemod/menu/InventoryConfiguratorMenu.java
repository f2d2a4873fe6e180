// Stand-in for Tom's Storage's inventory configurator menu: the player's 36 slots.
package com.tom.storagemod.menu;

import com.tom.storagemod.inventory.BlockFilter;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class InventoryConfiguratorMenu extends AbstractContainerMenu {
    public InventoryConfiguratorMenu(int wid, Inventory pinv, BlockPos te, BlockFilter f, InteractionHand hand) {
        super(null, wid);
        for (int i = 0; i < 36; i++) addSlot(new Slot(pinv, (i + 9) % 36, 8 + i % 9 * 18, 84 + i / 9 * 18));
    }
}
