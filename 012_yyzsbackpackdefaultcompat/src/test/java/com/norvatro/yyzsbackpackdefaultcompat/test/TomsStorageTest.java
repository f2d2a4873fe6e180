/*
 * Boots with every mod loaded and tests the compat layer against the newer Tom's Storage packages.
 * It covers configs and the handler lookup, the filing cabinet's container-side slots, and the
 * backpack slots, panel and controls on seven screens. It also traces the deposit and withdraw
 * modes through a terminal and a filing cabinet. The item counts in the control test carry over
 * from press to press, so each expectation depends on every step before it.
 */
package com.norvatro.yyzsbackpackdefaultcompat.test;

import static com.norvatro.yyzsbackpack.test.GameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.fabric.BackpackFabric;
import com.norvatro.yyzsbackpack.mixin.accessor.HandledScreenAccessor;
import com.norvatro.yyzsbackpackdefaultcompat.tomsstorage.TomStorageVirtualHandler;

import com.tom.storagemod.block.entity.*;
import com.tom.storagemod.inventory.*;
import com.tom.storagemod.menu.*;
import com.tom.storagemod.screen.*;
import com.tom.storagemod.util.LimitedContainer;

import java.awt.Rectangle;
import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class TomsStorageTest {
    @Test // every mod loaded
    void startRegistersHandlerContainerAndConfigs() {
        boot();
        // Four files, a control and ui config for each of the two mods; no offset config is
        // checked in this boot.
        for (String f : new String[]{"control/toms_storage", "ui/toms_storage", "control/inventorio", "ui/inventorio"}) {
            assertTrue(configWritten(f), f);
        }
        class_1661 inv = join().method_31548();
        assertInstanceOf(TomStorageVirtualHandler.class, BackpackMenuHelper.getVirtualHandler(new StorageTerminalMenu(null, 1, inv, null)));
        // A cabinet of 9 slots: its slot 0 is container side, and slot 9, the first past them, is
        // not.
        FilingCabinetMenu cabinet = new FilingCabinetMenu(1, inv, new LimitedContainer(9, 4));
        assertTrue(BackpackMenuHelper.isContainerSide(cabinet, cabinet.field_7761.get(0)));
        assertFalse(BackpackMenuHelper.isContainerSide(cabinet, cabinet.field_7761.get(9)));
    }

    @Test // every menu gets the backpack slots, every screen the panel and controls
    void menusAndScreensShowTheBackpack() {
        class_746 player = join();
        wear(player, BackpackFabric.NETHERITE_BACKPACK);
        class_1661 inv = player.method_31548();
        // Built without open(); the two terminal screens share this one menu.
        StorageTerminalMenu menu = new StorageTerminalMenu(null, 1, inv, new StorageTerminalBlockEntity(4));
        class_2338 pos = new class_2338(0, 0, 0);
        List<class_465<?>> screens = List.of(new StorageTerminalScreen(menu, inv, TITLE), new CraftingTerminalScreen(menu, inv, TITLE),
                new LevelEmitterScreen(new LevelEmitterMenu(1, inv, new LevelEmitterBlockEntity()), inv, TITLE),
                new FilingCabinetScreen(new FilingCabinetMenu(1, inv, new LimitedContainer(18, 4)), inv, TITLE),
                new InventoryConfiguratorScreen(new InventoryConfiguratorMenu(1, inv, pos, new BlockFilter(pos), class_1268.values()[0]), inv, TITLE),
                new ItemFilterScreen(new ItemFilterMenu(1, inv, new class_1277(9)), inv, TITLE), new TagItemFilterScreen(new TagItemFilterMenu(1, inv), inv, TITLE));
        for (class_465<?> screen : screens) {
            // Each menu ends with the netherite backpack's 54 slots, so the start is the slot
            // count minus 54.
            assertEquals(screen.method_17577().field_7761.size() - 54, BackpackMenuHelper.getBackpackSlotStart(screen.method_17577()));
            assertTrue(shows(screen) && widget(screen, "yyzsbackpack.control.deposit.all") != null, screen.toString());
        }
        // a 360 high window shows 12 rows against the texture's 5: both groups move down
        shows(screens.get(0));
        // 116 plus 7 rows of 18: 12 rows shown minus the 5 the texture draws, as the screen mixin
        // shifts by (rowCount - textureSlotCount) * 18.
        int y = ((HandledScreenAccessor) screens.get(0)).yyzsbackpack$getTopPos() + 116 + 7 * 18;
        assertEquals(List.of(y, y), List.of(widget(screens.get(0), "yyzsbackpack.control.deposit.all").method_46427(), widget(screens.get(0), "yyzsbackpack.control.withdraw.all").method_46427()));
        Rectangle panel = BackpackScreenHelper.getBackpackBackgroundBounds(screens.get(0));
        assertTrue(screens.get(0).method_25401(panel.x + 20, panel.y + 20, 0, -1));
        shows(screens.get(3));
        // The cabinet screen is tested with the terminal's panel rectangle, so the test expects
        // its panel to cover the same point and take the scroll.
        assertTrue(screens.get(3).method_25401(panel.x + 20, panel.y + 20, 0, -1));

        CraftingTerminalScreen crafting = (CraftingTerminalScreen) screens.get(1);
        shows(crafting);
        crafting.method_2659().method_2593(true);
        // With the recipe book open, the panel's x is 160 less than on the plain terminal screen.
        assertEquals(panel.x - 160, BackpackScreenHelper.getBackpackBackgroundBounds(crafting).x);
    }

    @Test // the control buttons push into the terminal and pull back, per mode
    void controlsMoveStacksThroughTheTerminal() {
        class_746 player = join();
        wear(player, BackpackFabric.IRON_BACKPACK);
        class_2371<class_1799> items = items(player);
        StorageTerminalBlockEntity te = new StorageTerminalBlockEntity(3);
        StorageTerminalScreen screen = new StorageTerminalScreen(open(player, new StorageTerminalMenu(null, 1, player.method_31548(), te)), player.method_31548(), TITLE);
        shows(screen);
        items.set(36, stack(class_1802.field_8477, 5));
        press(screen, "withdraw.all");
        // Nothing is stored yet, so withdraw all leaves slot 36's 5 where it is.
        assertEquals(5, items.get(36).method_7947());

        te.pushStack(new StoredItemStack(stack(class_1802.field_8477, 10)));
        items.set(37, stack(class_1802.field_8279, 3));
        press(screen, "deposit.fill_matching");
        // The stored 10 plus the backpack's 5 make 15; field_8279 has no stored entry, so fill
        // matching leaves its 3 in slot 37.
        assertEquals(List.of(15L), stored(te));
        items.set(38, stack(class_1802.field_8831, 64));
        items.set(39, stack(class_1802.field_8831, 64));
        press(screen, "deposit.all");
        // Deposit all adds the 3 and one 64 of field_8831, but the terminal does not take the
        // second 64, which stays in slot 39.
        assertEquals(List.of(15L, 3L, 64L), stored(te));
        assertEquals(64, items.get(39).method_7947());
        // withdrawing, the types on the backpack side choose: only the dirt comes back
        press(screen, "withdraw.one_each");
        assertEquals(List.of(15L, 3L), stored(te));
        // Slot 39's field_8831 is the only type left on the backpack side, so just its stored 64
        // is withdrawn, into slot 36, the first empty backpack slot; the 15 and 3 stay stored.
        assertEquals("64 item.minecraft.dirt", items.get(36).toString());
        // one stack of each stored type; a shift-pull fills the hotbar, not the backpack
        items.set(40, stack(class_1802.field_8477, 6));
        items.set(41, stack(class_1802.field_8477, 7));
        press(screen, "deposit.one_each");
        // One stack per stored type: the first field_8477 stack, 6 from slot 40, makes 21, while
        // slot 41's 7 stays and field_8279 has no backpack stack to send.
        assertEquals(List.of(21L, 3L), stored(te));
        screen.method_17577().onInteract(new StoredItemStack(stack(class_1802.field_8477, 1)), true);
        // All 21 arrive at index 8 as one stack.
        assertEquals(21, items.get(8).method_7947());
        // a filing cabinet of 16 a slot takes each stack over as many slots as it needs
        FilingCabinetScreen cabinet = new FilingCabinetScreen(open(player, new FilingCabinetMenu(1, player.method_31548(), new LimitedContainer(18, 16))), player.method_31548(), TITLE);
        shows(cabinet);
        press(cabinet, "deposit.all");
        // The backpack still holds 64 + 64 of field_8831 and slot 41's 7, 135 items; at 16 a slot
        // that needs 4 + 4 + 1 = 9 of the 18 slots, so every backpack slot ends empty.
        assertTrue(items.subList(36, 90).stream().allMatch(class_1799::method_7960));
    }
}
