// Stand-in for AE2's SpatialAnchorScreen: a dialog-like screen of AE2's.
package appeng.client.gui.implementations;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.implementations.SpatialAnchorMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class SpatialAnchorScreen extends AEBaseScreen<SpatialAnchorMenu> {
    public SpatialAnchorScreen(SpatialAnchorMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }
}
