// Stand-in for Minecraft's FurnaceMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class FurnaceMenu extends AbstractFurnaceMenu {
    public FurnaceMenu(int containerId, Inventory playerInventory) {
        super(MenuType.FURNACE, containerId, playerInventory);
    }
}
