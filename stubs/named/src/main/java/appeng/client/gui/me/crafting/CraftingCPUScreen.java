// Stand-in for AE2's CraftingCPUScreen: a dialog-like screen of AE2's.
package appeng.client.gui.me.crafting;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.me.crafting.CraftingStatusMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class CraftingCPUScreen extends AEBaseScreen<CraftingStatusMenu> {
    public CraftingCPUScreen(CraftingStatusMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }
}
