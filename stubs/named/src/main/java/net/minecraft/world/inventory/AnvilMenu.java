// Stand-in for Minecraft's AnvilMenu: two inputs and the result.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class AnvilMenu extends ItemCombinerMenu {
    public AnvilMenu(int containerId, Inventory playerInventory) {
        super(MenuType.ANVIL, containerId, playerInventory, 2);
    }
}
