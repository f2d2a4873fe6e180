// Stand-in for Tom's Storage's InventoryConnectorFilterMenu (old packages): laid out as the new packages' ItemFilterMenu.
package com.tom.storagemod.gui;

import net.minecraft.class_1263;
import net.minecraft.class_1661;

public class InventoryConnectorFilterMenu extends com.tom.storagemod.menu.ItemFilterMenu {
    public InventoryConnectorFilterMenu(int wid, class_1661 pinv, class_1263 inv) {
        super(wid, pinv, inv);
    }
}
