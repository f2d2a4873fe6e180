// Stand-in for Tom's Storage's InventoryConfiguratorMenu: the inventory configurator's menu: the player's slots.
package com.tom.storagemod.menu;

import com.tom.storagemod.inventory.BlockFilter;

import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;

public class InventoryConfiguratorMenu extends class_1703 {
    public InventoryConfiguratorMenu(int wid, class_1661 pinv, class_2338 te, BlockFilter filter, class_1268 hand) {
        // Null menu type, unlike Tom's Storage's registered one.
        super(null, wid);
        addInventorySlots(pinv, 8, 84);
    }
}
