// Stand-in for Minecraft's BlastFurnaceMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class BlastFurnaceMenu extends AbstractFurnaceMenu {
    public BlastFurnaceMenu(int containerId, Inventory playerInventory) {
        super(MenuType.BLAST_FURNACE, containerId, playerInventory);
    }
}
