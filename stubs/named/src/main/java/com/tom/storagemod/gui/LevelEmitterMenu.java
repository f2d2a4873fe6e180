// Stand-in for Tom's Storage 1.20's level emitter menu (old `gui` package): the player's 36 slots.
package com.tom.storagemod.gui;

import com.tom.storagemod.tile.LevelEmitterBlockEntity;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class LevelEmitterMenu extends AbstractContainerMenu {
    public LevelEmitterMenu(int wid, Inventory pinv, LevelEmitterBlockEntity te) {
        super(null, wid);
        addStandardInventorySlots(pinv, 8, 84);
    }
}
