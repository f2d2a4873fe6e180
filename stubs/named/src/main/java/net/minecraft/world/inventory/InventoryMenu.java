// Stand-in for Minecraft's InventoryMenu: result 0, 2x2 grid 1..4, armor 5..8, inventory 9..35, hotbar 36..44, offhand 45.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {

    public InventoryMenu(Inventory playerInventory, boolean active, Player owner) {
        super(null, 0);
        addSlot(new Slot(new SimpleContainer(1), 0, 154, 28));
        SimpleContainer grid = new SimpleContainer(4);
        for (int i = 0; i < 4; i++) {
            addSlot(new Slot(grid, i, 98 + i % 2 * 18, 18 + i / 2 * 18));
        }
        for (int k = 0; k < 4; k++) {
            // Armor slots take any item here, while the game's accept only matching equipment.
            addSlot(new Slot(playerInventory, 39 - k, 8, 8 + k * 18));
        }
        addStandardInventorySlots(playerInventory, 8, 84);
        addSlot(new Slot(playerInventory, 40, 77, 62));
    }

    /** The game's shift-click for a slot past the offhand only: into 9..45, then the slot emptied. */
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack stack = slots.get(index).getItem(), copy = stack.copy();
        if (index < 46 || !moveItemStackTo(stack, 9, 45, false)) return ItemStack.EMPTY;
        slots.get(index).set(ItemStack.EMPTY);
        return copy;
    }
}
