// Stand-in for Minecraft's AbstractFurnaceMenu: ingredient 0, fuel 1, result 2, then the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public abstract class AbstractFurnaceMenu extends AbstractContainerMenu {
    protected AbstractFurnaceMenu(MenuType<?> type, int containerId, Inventory playerInventory) {
        super(type, containerId);
        SimpleContainer container = new SimpleContainer(3);
        // Plain slots take anything; Minecraft uses fuel and result slot classes.
        addSlot(new Slot(container, 0, 56, 17));
        addSlot(new Slot(container, 1, 56, 53));
        addSlot(new Slot(container, 2, 116, 35));
        addStandardInventorySlots(playerInventory, 8, 84);
    }
}
