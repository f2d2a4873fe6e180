// Stand-in for Tom's Storage's FilingCabinetMenu: the filing cabinet's menu: the cabinet's slots, then the player's.
package com.tom.storagemod.menu;

import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;

public class FilingCabinetMenu extends class_1703 {
    public FilingCabinetMenu(int wid, class_1661 pinv, class_1263 inv) {
        // Null menu type, unlike Tom's Storage's registered one.
        super(null, wid);
        for (int i = 0; i < inv.method_5439(); i++) method_7621(new class_1735(inv, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        addInventorySlots(pinv, 8, 84);
    }
}
