// Stand-in for AE2's CraftConfirmScreen: a dialog-like screen of AE2's.
package appeng.client.gui.me.crafting;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.AEBaseMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class CraftConfirmScreen extends AEBaseScreen<AEBaseMenu> {
    public CraftConfirmScreen(AEBaseMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }
}
