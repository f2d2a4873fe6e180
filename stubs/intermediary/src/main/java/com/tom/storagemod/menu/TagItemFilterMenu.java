// Stand-in for Tom's Storage's TagItemFilterMenu: the tag filter's menu: the player's slots.
package com.tom.storagemod.menu;

import net.minecraft.class_1661;
import net.minecraft.class_1703;

public class TagItemFilterMenu extends class_1703 {
    public TagItemFilterMenu(int wid, class_1661 pinv) {
        // Null menu type, unlike Tom's Storage's registered one.
        super(null, wid);
        addInventorySlots(pinv, 8, 84);
    }
}
