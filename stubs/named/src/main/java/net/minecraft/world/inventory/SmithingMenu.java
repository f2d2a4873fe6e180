// Stand-in for Minecraft's SmithingMenu: template, base, addition and the result.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class SmithingMenu extends ItemCombinerMenu {
    public SmithingMenu(int containerId, Inventory playerInventory) {
        super(MenuType.SMITHING, containerId, playerInventory, 3);
    }
}
