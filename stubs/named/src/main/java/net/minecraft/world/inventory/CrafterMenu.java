// Stand-in for Minecraft's CrafterMenu: grid 0..8, the player's inventory, then the result.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class CrafterMenu extends AbstractContainerMenu {
    public CrafterMenu(int containerId, Inventory playerInventory) {
        super(MenuType.CRAFTER_3x3, containerId);
        SimpleContainer grid = new SimpleContainer(9);
        for (int i = 0; i < 9; i++) {
            addSlot(new Slot(grid, i, 26 + i % 3 * 18, 17 + i / 3 * 18));
        }
        addStandardInventorySlots(playerInventory, 8, 84);
        // Plain slot; Minecraft's crafter result slot takes no player interaction.
        addSlot(new Slot(new SimpleContainer(1), 0, 134, 35));
    }
}
