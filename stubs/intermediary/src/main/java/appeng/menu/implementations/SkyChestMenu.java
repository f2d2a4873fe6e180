// Stand-in for AE2's SkyChestMenu: the sky stone chest's 36 slots after the player's.
package appeng.menu.implementations;

import appeng.menu.AEBaseMenu;

import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_1735;

public class SkyChestMenu extends AEBaseMenu {
    public SkyChestMenu(int id, class_1661 playerInventory, class_1277 chest) {
        // Null menu type, unlike AE2's registered one.
        super(null, id, playerInventory, chest);
        for (int i = 0; i < chest.method_5439(); i++) method_7621(new class_1735(chest, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
    }
}
