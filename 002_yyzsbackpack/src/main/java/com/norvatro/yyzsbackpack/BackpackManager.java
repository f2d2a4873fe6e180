/*
 * Finds the worn backpack and moves its items between the stack's CONTAINER component and the
 * player's inventory, starting at BackpackHelper.BACKPACK_START. Save and restore are inverses:
 * save empties the range into a new component, and restore writes the component back and removes
 * it, so the items sit in only one place at a time. The number of indices they touch is the size
 * of the backpack's type.
 */
package com.norvatro.yyzsbackpack;

import com.norvatro.yyzsbackpack.api.IBackpackSlot;
import com.norvatro.yyzsbackpack.api.IBackpackSlots;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.item.BackpackItem;
import com.norvatro.yyzsbackpack.util.BackpackHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.fml.ModList;

public class BackpackManager {

    /** With Curios or Trinkets, the backpack is worn in an accessory slot. */
    public static boolean isTrinketModLoaded() {
        return ModList.get().isLoaded("curios") || ModList.get().isLoaded("trinkets");
    }

    /** The worn backpack: the dedicated slot without them, else the first backpack in a provider's slots. */
    public static ItemStack getEquipped(Player player) {
        // A null player reads as no backpack, so size lookups yield 0.
        if (player == null) return ItemStack.EMPTY;
        if (!isTrinketModLoaded()) {
            NonNullList<ItemStack> items = player.getInventory().items;
            int index = BackpackHelper.getDedicatedSlotIndex();
            // Reading past the list's end gives no backpack instead of throwing.
            ItemStack stack = index < items.size() ? items.get(index) : ItemStack.EMPTY;
            return stack.getItem() instanceof BackpackItem ? stack : ItemStack.EMPTY;
        }
        // Providers and their slots are searched in registration order, and the first backpack
        // found wins.
        for (IBackpackSlots provider : BackpackSlotHelper.getSlotProviders()) {
            for (IBackpackSlot slot : provider.getSlots(player)) {
                if (slot.getStack().getItem() instanceof BackpackItem) return slot.getStack();
            }
        }
        return ItemStack.EMPTY;
    }

    public static int getSize(ItemStack backpack) {
        return backpack.getItem() instanceof BackpackItem item ? item.getBackpackType().getSize() : 0;
    }

    /** Moves the contents from the inventory's backpack range into the backpack stack, unless it already carries them. */
    public static void saveBackpackContents(Inventory inventory, ItemStack backpack) {
        // A component that is already present means the contents were stored; saving again would
        // replace them with the range, which save itself has emptied.
        if (backpack.get(DataComponents.CONTAINER) != null) return;
        int size = getSize(backpack);
        List<ItemStack> contents = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            int index = BackpackHelper.BACKPACK_START + i;
            // The stack moves into the list and its index is emptied, so the items are not
            // duplicated; for example, size 27 clears indices 36 to 62.
            contents.add(inventory.items.get(index));
            inventory.items.set(index, ItemStack.EMPTY);
        }
        backpack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(contents));
    }

    /** Moves the contents saved in the backpack stack into the inventory's backpack range. */
    public static void restoreBackpackContents(Inventory inventory, ItemStack backpack) {
        ItemContainerContents contents = backpack.get(DataComponents.CONTAINER);
        if (contents == null) return;
        NonNullList<ItemStack> range = NonNullList.withSize(getSize(backpack), ItemStack.EMPTY);
        contents.copyInto(range);
        for (int i = 0; i < range.size(); i++) {
            // Every index in the range is overwritten, with EMPTY where fewer items were stored,
            // replacing whatever was there.
            inventory.items.set(BackpackHelper.BACKPACK_START + i, range.get(i));
        }
        // Removing the component lets the next save get past its guard.
        backpack.remove(DataComponents.CONTAINER);
    }
}
