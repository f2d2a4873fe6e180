// Stand-in for Minecraft's SmokerMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class SmokerMenu extends AbstractFurnaceMenu {
    public SmokerMenu(int containerId, Inventory playerInventory) {
        super(MenuType.SMOKER, containerId, playerInventory);
    }
}
