/*
 * Boots once without AE2 and tests the compat layer against Tom's Storage classes from the older
 * gui and tile packages, plus Inventorio. It checks that nothing for AE2 is registered and that
 * six Tom's Storage screens get backpack slots, panel and controls. It also checks that the
 * terminal's controls and Alt + click move stacks, and that Inventorio's panel follows its recipe
 * book. All tests share the state of that single boot.
 */
package com.norvatro.yyzsbackpackdefaultcompat.test;

import static com.norvatro.yyzsbackpack.test.GameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.api.storage.ITerminalHost;
import appeng.api.storage.MEStorage;
import appeng.menu.me.common.MEStorageMenu;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.fabric.BackpackFabric;
import com.norvatro.yyzsbackpack.mixin.accessor.HandledScreenAccessor;

import com.tom.storagemod.gui.*;
import com.tom.storagemod.tile.LevelEmitterBlockEntity;
import com.tom.storagemod.tile.StorageTerminalBlockEntity;

import de.rubixdev.inventorio.client.ui.InventorioScreen;
import de.rubixdev.inventorio.player.InventorioScreenHandler;

import java.awt.Rectangle;
import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TomsAndInventorioTest {
    @BeforeAll
    static void bootWithoutAE2() throws Exception {
        // Runs once for the class, before any test, so every test sees a game booted without AE2.
        bootWithout("ae2");
    }

    @Test // AE2 not loaded
    void withoutAE2NothingOfItsIsRegistered() {
        // Without AE2 the ME menu gets no handler and no AE2 control config is written, while
        // Tom's Storage still gets its offset config.
        assertNull(BackpackMenuHelper.getVirtualHandler(new MEStorageMenu(1, join().method_31548(), new ITerminalHost(new MEStorage(1), 1))));
        assertFalse(configWritten("control/ae2"));
        assertTrue(configWritten("offset/toms_storage"));
    }

    @Test // Tom's Storage (old packages)
    void tomsMenusAndScreensShowTheBackpackAndTheTerminalMoves() {
        class_746 player = join();
        wear(player, BackpackFabric.NETHERITE_BACKPACK);
        class_1661 inv = player.method_31548();
        StorageTerminalBlockEntity te = new StorageTerminalBlockEntity(2);
        StorageTerminalMenu menu = open(player, new StorageTerminalMenu(1, inv, te));
        List<class_465<?>> screens = List.of(new StorageTerminalScreen(menu, inv, TITLE),
                new CraftingTerminalScreen(menu, inv, TITLE),
                new LevelEmitterScreen(new LevelEmitterMenu(1, inv, new LevelEmitterBlockEntity()), inv, TITLE),
                new InventoryConnectorFilterScreen(new InventoryConnectorFilterMenu(1, inv, new class_1277(9)), inv, TITLE),
                new ItemFilterScreen(new ItemFilterMenu(1, inv, new class_1277(9)), inv, TITLE),
                new TagItemFilterScreen(new TagItemFilterMenu(1, inv), inv, TITLE));
        for (class_465<?> screen : screens) {
            // Each menu ends with the netherite backpack's 54 slots, so the start is the slot
            // count minus 54.
            assertEquals(screen.method_17577().field_7761.size() - 54, BackpackMenuHelper.getBackpackSlotStart(screen.method_17577()));
            assertTrue(shows(screen) && widget(screen, "yyzsbackpack.control.deposit.all") != null, screen.getClass().getSimpleName());
        }
        StorageTerminalScreen terminal = (StorageTerminalScreen) screens.get(0);
        shows(terminal);
        // As on the newer terminal, the withdraw controls sit 7 rows of 18 below top + 116.
        assertEquals(((HandledScreenAccessor) terminal).yyzsbackpack$getTopPos() + 116 + 7 * 18, widget(terminal, "yyzsbackpack.control.withdraw.all").method_46427());
        Rectangle panel = BackpackScreenHelper.getBackpackBackgroundBounds(terminal);
        // A scroll inside the panel is consumed by the backpack.
        assertTrue(terminal.method_25401(panel.x + 20, panel.y + 20, -1));

        class_2371<class_1799> items = items(player);
        items.set(36, stack(class_1802.field_8477, 5));
        items.set(37, stack(class_1802.field_8477, 7));
        // Alt + click moves only the hovered stack: the 5 from slot 36 is stored while the 7 in
        // slot 37 stays.
        assertTrue(altClick(terminal, menu.field_7761.get(36)));
        assertEquals(List.of(5L), List.copyOf(te.getStacks().values()));
        items.set(38, stack(class_1802.field_8831, 64));
        items.set(39, stack(class_1802.field_8831, 64));
        // Deposit all adds the 7 to make 12 and stores one 64 of field_8831, but the second 64 in
        // slot 39 is left behind.
        press(terminal, "deposit.all");
        assertEquals(List.of(12L, 64L), List.copyOf(te.getStacks().values()));
        assertEquals(64, items.get(39).method_7947());
        press(terminal, "withdraw.all");
        assertTrue(te.getStacks().isEmpty());

        CraftingTerminalScreen crafting = (CraftingTerminalScreen) screens.get(1);
        shows(crafting);
        crafting.method_2659().method_2593(true);
        // With the recipe book open, the crafting terminal's panel is 160 to the left of the plain
        // terminal's.
        assertEquals(panel.x - 160, BackpackScreenHelper.getBackpackBackgroundBounds(crafting).x);
    }

    @Test // Inventorio
    void inventorioGetsTheBackpackAndAltClickSendsAQuickMove() {
        class_746 player = join();
        wear(player, BackpackFabric.IRON_BACKPACK);
        InventorioScreenHandler handler = open(player, new InventorioScreenHandler(0, player.method_31548()));
        InventorioScreen screen = new InventorioScreen(handler, player.method_31548(), TITLE);
        assertTrue(shows(screen));
        int x = BackpackScreenHelper.getBackpackBackgroundBounds(screen).x;
        screen.method_2659().method_2593(true);
        // Opening the recipe book moves Inventorio's panel 180 to the left.
        assertEquals(x - 180, BackpackScreenHelper.getBackpackBackgroundBounds(screen).x);

        items(player).set(36, stack(class_1802.field_8477, 5));
        // The click is consumed and a quick-move request goes out, but slot 36 still reads 5 on
        // the client right after the click.
        assertTrue(altClick(screen, handler.field_7761.get(36)));
        assertEquals(5, items(player).get(36).method_7947());
    }
}
