// Stand-in for Tom's Storage's ItemFilterMenu (old packages): the new packages' one under its old name.
package com.tom.storagemod.gui;

import net.minecraft.class_1263;
import net.minecraft.class_1661;

public class ItemFilterMenu extends com.tom.storagemod.menu.ItemFilterMenu {
    public ItemFilterMenu(int wid, class_1661 pinv, class_1263 inv) {
        super(wid, pinv, inv);
    }
}
