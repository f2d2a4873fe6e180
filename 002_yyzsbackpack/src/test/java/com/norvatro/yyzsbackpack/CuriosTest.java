/*
 * Tests the backpack with Curios loaded. Swapping backpacks in the "back" slot moves contents
 * between each stack's CONTAINER component and the inventory's backpack range from items 36. The
 * Curios menu must read armor and offhand past the lengthened items list, and a Curios stack
 * handler must work as a Container through CuriosContainerAdapter. Each test calls boot() first,
 * which starts the mods once.
 */
package com.norvatro.yyzsbackpack;

import static com.norvatro.yyzsbackpack.test.NamedFixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.forge.CuriosContainerAdapter;
import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.common.inventory.CurioSlot;
import top.theillusivec4.curios.common.inventory.DynamicStackHandler;
import top.theillusivec4.curios.common.inventory.container.CuriosMenu;

class CuriosTest {
    // swapping backpacks in a Curios slot saves the old one's contents and restores the new one's; taking out saves
    @Test
    void curioSlotSavesAndRestoresBackpacks() {
        boot();
        var player = player();
        var inventory = player.getInventory();
        var back = CuriosApi.getCuriosInventoryOrNull(player).getCurios().get("back").getStacks();
        var slot = new CurioSlot(player, back, 0, "back", 0, 0);
        // With Curios loaded, wear puts the iron backpack in the back slot, so the stone at items
        // 36 is its first slot of contents.
        var iron = wear(player, BackpackNeoForge.IRON_BACKPACK);
        inventory.items.set(36, new ItemStack(Items.STONE, 10));
        var gold = new ItemStack(BackpackNeoForge.GOLD_BACKPACK);
        // Gold's saved contents are slot 0 empty and slot 1 five dirt, which should land at items
        // 36 and 37.
        gold.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(ItemStack.EMPTY, new ItemStack(Items.DIRT, 5))));

        // The swap saves the 10 stone into iron's CONTAINER, clears 36, loads the dirt into 37 and
        // removes gold's component while it is worn.
        slot.setByPlayer(gold);
        assertSame(gold, back.getStackInSlot(0));
        assertEquals(10, iron.get(DataComponents.CONTAINER).stream().get(0).getCount());
        assertTrue(inventory.items.get(36).isEmpty());
        assertTrue(inventory.items.get(37).is(Items.DIRT));
        assertNull(gold.get(DataComponents.CONTAINER));

        // Taking gold out writes the 5 dirt back into its index 1 and empties 37.
        slot.onTake(player, gold);
        assertTrue(inventory.items.get(37).isEmpty());
        assertEquals(5, gold.get(DataComponents.CONTAINER).stream().get(1).getCount());

        // a stick in the emptied slot is no backpack: nothing is saved
        back.setStackInSlot(0, ItemStack.EMPTY);
        // These three stone must survive: a stick swapped in and taken out neither saves nor
        // clears anything.
        inventory.items.set(36, new ItemStack(Items.STONE, 3));
        slot.setByPlayer(new ItemStack(Items.STICK));
        slot.onTake(player, new ItemStack(Items.STICK));
        assertEquals(3, inventory.items.get(36).getCount());
    }

    // the Curios menu reads armor and offhand behind the lengthened items (94 and 95, not 39 and 40)
    @Test
    void curiosMenuReadsArmorAndOffhandBehindTheBackpack() {
        boot();
        var player = player();
        var inventory = player.getInventory();
        // The lengthened list holds 36 + 54 + 1 = 91 items.
        assertEquals(91, inventory.items.size());
        inventory.armor.set(3, new ItemStack(Items.IRON_HELMET));
        inventory.offhand.set(0, new ItemStack(Items.SHIELD));
        // Dirt at 39, the unlengthened helmet index, would show up if the menu read the old index.
        inventory.items.set(39, new ItemStack(Items.DIRT));
        var menu = new CuriosMenu(1, inventory);
        // The helmet is armor[3], so its container index is 91 + 3 = 94.
        assertEquals(94, menu.slots.get(0).getContainerSlot());
        assertTrue(menu.slots.get(0).getItem().is(Items.IRON_HELMET));
        assertTrue(menu.slots.get(4).getItem().is(Items.SHIELD));
        // After turning the page, slot 4 still reads the offhand at 91 + 4 + 0 = 95.
        menu.setPage(1);
        assertEquals(95, menu.slots.get(4).getContainerSlot());
        assertTrue(menu.slots.get(menu.slots.size() - 3) instanceof CurioSlot);
    }

    // a Curios stack handler used as a Container
    @Test
    void curiosStackHandlerAsContainer() {
        boot();
        var handler = new DynamicStackHandler(3);
        // An adapter over a 3-slot handler; the 2 is handed back as its backpack slot index, as
        // the last assert reads.
        var container = new CuriosContainerAdapter(handler, 2);
        assertEquals(3, container.getContainerSize());
        assertTrue(container.isEmpty());
        container.setItem(1, new ItemStack(Items.STONE, 5));
        assertFalse(container.isEmpty());
        // removeItem splits the stack: 2 of the 5 come out and 3 stay.
        assertEquals(2, container.removeItem(1, 2).getCount());
        assertEquals(3, container.getItem(1).getCount());
        assertEquals(3, container.removeItemNoUpdate(1).getCount());
        assertTrue(container.getItem(1).isEmpty());
        // Removing from an empty slot gives an empty stack.
        assertTrue(container.removeItem(0, 1).isEmpty());
        container.setItem(0, new ItemStack(Items.DIRT));
        container.clearContent();
        assertTrue(container.isEmpty());
        assertEquals(2, container.getBackpackSlotIndex());
    }
}
