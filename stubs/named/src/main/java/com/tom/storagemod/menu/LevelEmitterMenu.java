// Stand-in for Tom's Storage's level emitter menu: the player's 36 slots.
package com.tom.storagemod.menu;

import com.tom.storagemod.block.entity.LevelEmitterBlockEntity;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class LevelEmitterMenu extends AbstractContainerMenu {
    public LevelEmitterMenu(int wid, Inventory pinv, LevelEmitterBlockEntity te) {
        super(null, wid);
        addStandardInventorySlots(pinv, 8, 84);
    }
}
