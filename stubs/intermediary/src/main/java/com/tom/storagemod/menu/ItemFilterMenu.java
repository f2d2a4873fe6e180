// Stand-in for Tom's Storage's ItemFilterMenu: the item filter's menu: its nine filter slots, then the player's.
package com.tom.storagemod.menu;

import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;

public class ItemFilterMenu extends class_1703 {
    public ItemFilterMenu(int wid, class_1661 pinv, class_1263 inv) {
        // Null menu type, unlike Tom's Storage's registered one.
        super(null, wid);
        for (int i = 0; i < 9; i++) method_7621(new class_1735(inv, i, 62 + i % 3 * 18, 17 + i / 3 * 18));
        addInventorySlots(pinv, 8, 84);
    }
}
