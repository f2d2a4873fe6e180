// Stand-in for Tom's Storage's LevelEmitterMenu: the level emitter's menu: the player's slots.
package com.tom.storagemod.menu;

import com.tom.storagemod.block.entity.LevelEmitterBlockEntity;

import net.minecraft.class_1661;
import net.minecraft.class_1703;

public class LevelEmitterMenu extends class_1703 {
    public LevelEmitterMenu(int wid, class_1661 pinv, LevelEmitterBlockEntity te) {
        // Null menu type, unlike Tom's Storage's registered one.
        super(null, wid);
        addInventorySlots(pinv, 8, 84);
    }
}
