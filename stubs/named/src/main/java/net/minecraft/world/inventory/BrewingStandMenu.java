// Stand-in for Minecraft's BrewingStandMenu: bottles 0..2, ingredient 3, fuel 4, then the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class BrewingStandMenu extends AbstractContainerMenu {
    public BrewingStandMenu(int containerId, Inventory playerInventory) {
        super(MenuType.BREWING_STAND, containerId);
        SimpleContainer container = new SimpleContainer(5);
        for (int i = 0; i < 5; i++) {
            // Plain slots; Minecraft's bottle, ingredient and fuel slots restrict items.
            addSlot(new Slot(container, i, 56 + i * 18, 17));
        }
        addStandardInventorySlots(playerInventory, 8, 84);
    }
}
