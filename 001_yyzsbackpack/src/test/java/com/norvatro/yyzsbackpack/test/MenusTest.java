/*
 * Tests how menus gain backpack slots, and how wearing, taking off and shift-clicking move items
 * between a backpack stack's contents component and the inventory indices from 36 on. Worn
 * contents are unpacked into those indices when the player sets a backpack in a slot, and packed
 * back when it is taken. This happens through the dedicated slot, or, with use_dedicated_slot off,
 * through trinket and accessory slots. Backpack.getConfig() and the BackpackMaterialManager sizes
 * are global, so the tests that change them put them back.
 */
package com.norvatro.yyzsbackpack.test;

import static com.norvatro.yyzsbackpack.test.GameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import atonkish.reinfcore.screen.ReinforcedStorageScreenHandler;
import atonkish.reinfcore.util.ReinforcingMaterial;

import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.base.BackpackMenu;
import com.norvatro.yyzsbackpack.data.BackpackMaterialManager;
import com.norvatro.yyzsbackpack.fabric.BackpackFabric;

import de.guntram.mcmod.durabilityviewer.itemindicator.InventorySlotsIndicator;
import dev.emi.trinkets.SurvivalTrinketSlot;
import dev.emi.trinkets.api.TrinketInventory;
import dev.emi.trinkets.api.TrinketsApi;
import io.wispforest.accessories.api.menu.AccessoriesBasedSlot;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class MenusTest {
    @Test
    void playerMenuWearsThroughItsSlotAndShiftClickFillsInventoryThenBackpack() {
        class_746 player = join();
        class_2371<class_1799> items = items(player);
        class_1723 menu = player.field_7498;
        // Backpack slots start right after the menu's first 46 slots and run to menu index 100, 55
        // slots in all; the last one is the dedicated wear slot used below.
        assertEquals(List.of(46, 101), List.of(BackpackMenuHelper.getBackpackSlotStart(menu), menu.field_7761.size()));
        assertEquals(List.of(94, 95), List.of(menu.field_7761.get(5).method_34266(), menu.field_7761.get(45).method_34266()));
        class_1735 dedicated = menu.field_7761.get(100);
        class_1799 iron = new class_1799(BackpackFabric.IRON_BACKPACK);
        iron.method_57379(class_9334.field_49622, class_9288.method_57493(List.of(stack(class_1802.field_8477, 5))));
        assertFalse(dedicated.method_7680(stack(class_1802.field_8600, 1)));
        // Setting a backpack that holds 5 field_8477 unpacks them into inventory index 36, the
        // first backpack index.
        dedicated.method_53512(iron);
        assertEquals("5 item.minecraft.diamond", items.get(36).toString());
        // An iron backpack gives 27 slots: menu slot 46 + 26 is the 27th and accepts a stack,
        // while 46 + 27 lies past the worn size and refuses it.
        assertTrue(menu.field_7761.get(46 + 26).method_7680(iron) && !menu.field_7761.get(46 + 27).method_7680(iron));
        for (int i = 0; i < 36; i++) {
            // Main indices 0–35 are all filled, index 0 with only 60, so exactly 4 more fit in the
            // main inventory.
            items.set(i, stack(i == 0 ? class_1802.field_8600 : class_1802.field_8831, i == 0 ? 60 : 64));
        }
        menu.field_7632.method_5447(0, stack(class_1802.field_8600, 10));
        // Shift-clicking the 10 at container slot 0 puts 4 into index 0, topping it up to 64. The
        // other 6 go to the backpack at index 37, because index 36 still holds the diamonds.
        menu.method_7593(0, 0, class_1713.field_7794, player);
        assertTrue(menu.field_7632.method_5442());
        assertEquals(64, items.get(0).method_7947());
        assertEquals("6 item.minecraft.stick", items.get(37).toString());
        // Clearing the slot and then calling onTake packs indices 36 and 37 back into the iron
        // stack, leaving both empty.
        dedicated.method_7673(class_1799.field_8037);
        dedicated.method_7667(player, iron);
        assertTrue(items.get(36).method_7960() && items.get(37).method_7960());
        // put back and shift-clicked out: with main full it stays with its contents, with room it takes them along
        dedicated.method_53512(iron);
        // The main inventory is full, so the shift-click leaves the worn backpack in place, and
        // its contents stay unpacked.
        menu.method_7593(100, 0, class_1713.field_7794, player);
        assertEquals("6 item.minecraft.stick", items.get(37).toString());
        items.set(9, class_1799.field_8037);
        // With index 9 free, the backpack moves there and takes its contents along: 2 non-empty
        // stacks, the diamonds and the sticks.
        menu.method_7593(100, 0, class_1713.field_7794, player);
        assertTrue(items.get(37).method_7960() && !dedicated.method_7681());
        assertEquals(2, items.get(9).method_58694(class_9334.field_49622).stacks().stream().filter(s -> !s.method_7960()).count());
        // worn and taken off while the data makes it smaller than its contents: none of them is lost
        class_1799 apples = new class_1799(BackpackFabric.IRON_BACKPACK);
        apples.method_57379(class_9334.field_49622, class_9288.method_57493(Collections.nCopies(10, stack(class_1802.field_8279, 1))));
        // Shrinks iron to 9 slots while a backpack holding 10 stacks is worn and taken off; the
        // empty map restores the default sizes before the check that all 10 remain.
        BackpackMaterialManager.applyClient(Map.of("iron", 9));
        dedicated.method_53512(apples);
        dedicated.method_7667(player, apples);
        BackpackMaterialManager.applyClient(Map.of());
        assertEquals(10, apples.method_58694(class_9334.field_49622).stacks().stream().filter(s -> !s.method_7960()).count());
    }

    @Test
    void reinforcedAnvilAndSmithingMenusGetBackpackSlotsBeaconDoesNot() {
        class_746 player = join();
        wear(player, BackpackFabric.IRON_BACKPACK);
        class_1661 inv = player.method_31548();
        ReinforcedStorageScreenHandler reinforced = new ReinforcedStorageScreenHandler(class_3917.field_17326,
                new ReinforcingMaterial("iron", 54), false, false, 1, inv, new class_1277(54));
        // 54 container slots plus 36 player slots put the backpack start at 90, and that menu slot
        // maps to container index 36, the first backpack index.
        assertEquals(90, BackpackMenuHelper.getBackpackSlotStart(reinforced));
        assertEquals(36, reinforced.field_7761.get(90).method_34266());
        class_1706 anvil = new class_1706(1, inv);
        class_4862 smithing = new class_4862(1, inv);
        assertEquals(List.of(39, 40), List.of(BackpackMenuHelper.getBackpackSlotStart(anvil), BackpackMenuHelper.getBackpackSlotStart(smithing)));
        assertTrue(((BackpackMenu) anvil).isBackpackVisible() && ((BackpackMenu) smithing).isBackpackVisible());
        class_1704 beacon = new class_1704(1, inv);
        // A start of -1 marks a menu that was given no backpack slots; its slot count of 37 shows
        // that none were appended.
        assertEquals(-1, BackpackMenuHelper.getBackpackSlotStart(beacon));
        assertEquals(37, beacon.field_7761.size());
        assertEquals(46, BackpackMenuHelper.getBackpackSlotStart(new class_8881(1, inv)));
    }

    @Test
    void emptySlotCountIncludesEmptyBackpackSlots() {
        class_746 player = join();
        class_2371<class_1799> items = items(player);
        items.set(0, stack(class_1802.field_20391, 1));
        items.set(5, stack(class_1802.field_8831, 1));
        wear(player, BackpackFabric.IRON_BACKPACK);
        items.set(40, stack(class_1802.field_8279, 1));
        // 36 main slots minus 2 filled leave 34, and the iron backpack's 27 minus the one at index
        // 40 leave 26; 34 + 26 = 60.
        assertEquals("60", new InventorySlotsIndicator(player.method_31548()).getDisplayValue());
    }

    @Test
    void accessorySlotsSaveContentsOnlyWithoutTheDedicatedSlot() {
        class_746 player = join();
        class_2371<class_1799> items = items(player);
        // The trinket slot is "back" under "chest"; use_dedicated_slot is switched off inside try,
        // so finally restores it for the other tests.
        TrinketInventory back = TrinketsApi.getTrinketComponent(player).orElseThrow().getInventory().get("chest").get("back");
        SurvivalTrinketSlot slot = new SurvivalTrinketSlot(back, 0, 0, 0);
        class_1799 iron = new class_1799(BackpackFabric.IRON_BACKPACK);
        back.method_5447(0, iron);
        Backpack.getConfig().use_dedicated_slot = false;
        try {
            items.set(36, stack(class_1802.field_8477, 4));
            // Taking the iron backpack off the trinket slot packs the 4 diamonds at index 36 into
            // it and empties index 36.
            slot.method_7667(player, iron);
            assertEquals("4 item.minecraft.diamond", iron.method_58694(class_9334.field_49622).stacks().get(0).toString());
            assertTrue(items.get(36).method_7960());

            // put back, then number key with a gold backpack of apples in the hotbar: setByPlayer(gold), then onTake(iron)
            slot.method_53512(iron);
            assertEquals("4 item.minecraft.diamond", items.get(36).toString());
            class_1799 gold = new class_1799(BackpackFabric.GOLD_BACKPACK);
            gold.method_57379(class_9334.field_49622, class_9288.method_57493(List.of(stack(class_1802.field_8279, 2))));
            slot.method_53512(gold);
            // Even though gold was set first, iron still receives the 4 diamonds that were
            // unpacked earlier, and index 36 ends up with gold's 2 apples.
            slot.method_7667(player, iron);
            assertEquals("4 item.minecraft.diamond", iron.method_58694(class_9334.field_49622).stacks().get(0).toString());
            assertEquals("2 item.minecraft.apple", items.get(36).toString());

            class_1799 diamond = new class_1799(BackpackFabric.DIAMOND_BACKPACK);
            AccessoriesBasedSlot accessory = new AccessoriesBasedSlot(player, new class_1277(1), 0, 0, 0);
            // The accessory slot behaves like the trinket slot: onTake packs the 9 at index 36
            // into the diamond backpack, and setting it again unpacks them.
            accessory.method_7673(diamond);
            items.set(36, stack(class_1802.field_8600, 9));
            accessory.method_7667(player, diamond);
            assertEquals(9, diamond.method_58694(class_9334.field_49622).stacks().get(0).method_7947());
            accessory.method_7673(class_1799.field_8037);
            accessory.method_53512(diamond);
            assertEquals(9, items.get(36).method_7947());
        } finally {
            Backpack.getConfig().use_dedicated_slot = true;
        }
        class_1799 netherite = new class_1799(BackpackFabric.NETHERITE_BACKPACK);
        items.set(36, stack(class_1802.field_20391, 1));
        // With the dedicated slot back on, taking a netherite backpack off either kind of slot
        // stores nothing: its contents component stays null, and index 36 keeps its stack.
        slot.method_7667(player, netherite);
        new AccessoriesBasedSlot(player, new class_1277(1), 0, 0, 0).method_7667(player, netherite);
        assertNull(netherite.method_58694(class_9334.field_49622));
        assertFalse(items.get(36).method_7960());
    }
}
