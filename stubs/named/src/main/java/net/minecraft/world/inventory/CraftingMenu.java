// Stand-in for Minecraft's CraftingMenu: result 0, grid 1..9, then the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class CraftingMenu extends AbstractContainerMenu {
    public CraftingMenu(int containerId, Inventory playerInventory) {
        super(MenuType.CRAFTING, containerId);
        // Plain slot; Minecraft's ResultSlot refuses placement and crafts on take.
        addSlot(new Slot(new SimpleContainer(1), 0, 124, 35));
        SimpleContainer grid = new SimpleContainer(9);
        for (int i = 0; i < 9; i++) {
            addSlot(new Slot(grid, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        }
        addStandardInventorySlots(playerInventory, 8, 84);
    }
}
