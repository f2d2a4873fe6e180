// Stand-in for Tom's Storage's inventory configurator menu: the player's 36 slots.
package com.tom.storagemod.menu;

import com.tom.storagemod.inventory.BlockFilter;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class InventoryConfiguratorMenu extends AbstractContainerMenu {
    public InventoryConfiguratorMenu(int wid, Inventory pinv, BlockPos te, BlockFilter f, InteractionHand hand) {
        // Ignores te, f and hand; menu type is null.
        super(null, wid);
        addStandardInventorySlots(pinv, 8, 84);
    }
}
