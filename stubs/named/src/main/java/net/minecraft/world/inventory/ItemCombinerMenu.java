// Stand-in for Minecraft's ItemCombinerMenu (anvil and smithing base): inputs, result, then the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    protected ItemCombinerMenu(MenuType<?> type, int containerId, Inventory playerInventory, int inputs) {
        super(type, containerId);
        SimpleContainer container = new SimpleContainer(inputs + 1);
        // The result slot takes any item here, unlike the game's.
        for (int i = 0; i <= inputs; i++) {
            addSlot(new Slot(container, i, 27 + i * 49, 47));
        }
        addStandardInventorySlots(playerInventory, 8, 84);
    }
}
