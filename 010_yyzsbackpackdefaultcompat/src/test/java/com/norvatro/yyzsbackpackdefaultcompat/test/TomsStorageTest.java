/*
 * Boots the test game with Trinkets, Inventorio and Tom's Storage, then checks that the compat
 * layer writes its config files and links the terminal menu to TomStorageVirtualHandler. Later
 * tests join a player, put on a backpack, open a menu through open() and build a screen on it.
 * After shows() lays the screen out, widget(), press() and altClick() act on it, and stored()
 * reads back the terminal's counts. Each deposit and withdraw mode is traced on small stacks so
 * the expected counts can be followed by hand.
 */
package com.norvatro.yyzsbackpackdefaultcompat.test;

import static com.norvatro.yyzsbackpack.test.GameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.IBackpackOffset;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.fabric.BackpackFabric;
import com.norvatro.yyzsbackpack.mixin.accessor.HandledScreenAccessor;
import com.norvatro.yyzsbackpackdefaultcompat.tomsstorage.TomStorageVirtualHandler;

import com.tom.storagemod.block.entity.StorageTerminalBlockEntity;
import com.tom.storagemod.inventory.StoredItemStack;
import com.tom.storagemod.menu.StorageTerminalMenu;
import com.tom.storagemod.screen.*;

import de.rubixdev.inventorio.client.ui.InventorioScreen;
import de.rubixdev.inventorio.player.InventorioScreenHandler;

import java.awt.Rectangle;
import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class TomsStorageTest {
    @Test // Trinkets, Inventorio and Tom's Storage loaded
    void startRegistersProvidersHandlerAndConfigs() {
        boot();
        // Six files, a control, ui and offset config for each of the two mods; the path is also
        // the failure message, so a missing file is named.
        for (String f : new String[]{"control/toms_storage", "ui/toms_storage", "offset/toms_storage", "control/inventorio", "ui/inventorio", "offset/inventorio"}) {
            assertTrue(configWritten(f), f);
        }
        // The block entity is null here, so the handler lookup can only depend on the menu itself.
        assertInstanceOf(TomStorageVirtualHandler.class, BackpackMenuHelper.getVirtualHandler(new StorageTerminalMenu(null, 1, join().method_31548(), null)));
    }

    @Test // terminal screens, Alt + click, shift-pull
    void terminalScreensShowTheBackpackAndMoveStacks() {
        class_746 player = join();
        wear(player, BackpackFabric.NETHERITE_BACKPACK);
        class_2371<class_1799> items = items(player);
        StorageTerminalBlockEntity te = new StorageTerminalBlockEntity(4);
        StorageTerminalMenu menu = open(player, new StorageTerminalMenu(null, 1, player.method_31548(), te));
        // Backpack slots begin at menu index 36, which is also the backpack's first index in the
        // player's item list used below.
        assertEquals(36, BackpackMenuHelper.getBackpackSlotStart(menu));
        StorageTerminalScreen screen = new StorageTerminalScreen(menu, player.method_31548(), TITLE);
        assertTrue(shows(screen));
        int top = ((HandledScreenAccessor) screen).yyzsbackpack$getTopPos();
        // 116 plus 7 rows of 18: the screen mixin moves the controls down by (rowCount -
        // textureSlotCount) * 18, so this expects seven more rows than the texture draws.
        assertEquals(top + 116 + 7 * 18, widget(screen, "yyzsbackpack.control.withdraw.all").method_46427());
        Rectangle panel = BackpackScreenHelper.getBackpackBackgroundBounds(screen);
        // A scroll of -1 inside the panel must be consumed by the backpack rather than passed to
        // the terminal.
        assertTrue(screen.method_25401(panel.x + 20, panel.y + 20, 0, -1));

        items.set(36, stack(class_1802.field_8477, 5));
        // Alt + click on the 5-item stack in backpack slot 36 stores all five in the terminal.
        assertTrue(altClick(screen, menu.field_7761.get(36)));
        assertEquals(List.of(5L), stored(te));

        // a shift-click on the grid pulls a stack into the player's slots (from the last), never the backpack
        menu.onInteract(te.getStacks().keySet().iterator().next(), true);
        // The five items land at index 8, while indexes 36 to 89, the backpack, all stay empty.
        assertEquals(5, items.get(8).method_7947());
        assertTrue(items.subList(36, 90).stream().allMatch(class_1799::method_7960));

        CraftingTerminalScreen crafting = new CraftingTerminalScreen(menu, player.method_31548(), TITLE);
        shows(crafting);
        crafting.method_2659().method_2593(true);
        // With the recipe book open, the panel's x is 160 less than on the plain terminal screen.
        assertEquals(panel.x - 160, BackpackScreenHelper.getBackpackBackgroundBounds(crafting).x);
    }

    @Test // the virtual handler per mode, and what it refuses
    void handlerPushesAndPullsPerMode() {
        class_746 player = join();
        wear(player, BackpackFabric.IRON_BACKPACK);
        class_2371<class_1799> items = items(player);
        StorageTerminalBlockEntity te = new StorageTerminalBlockEntity(2);
        StorageTerminalMenu menu = open(player, new StorageTerminalMenu(null, 1, player.method_31548(), te));
        StorageTerminalScreen screen = new StorageTerminalScreen(menu, player.method_31548(), TITLE);
        shows(screen);
        // Withdrawing from an empty terminal moves nothing and leaves the iron backpack's slots,
        // 36 to 62, empty.
        press(screen, "withdraw.all");
        assertTrue(te.getStacks().isEmpty() && items.subList(36, 63).stream().allMatch(class_1799::method_7960));
        te.pushStack(new StoredItemStack(stack(class_1802.field_8477, 1)));
        items.set(36, stack(class_1802.field_8477, 5));
        items.set(37, stack(class_1802.field_8477, 7));
        items.set(38, stack(class_1802.field_8279, 3));
        // One stack per stored type: field_8477 is stored, so its first stack, 5 in slot 36, joins
        // the 1 there for 6; field_8279 has no stored entry and stays.
        press(screen, "deposit.one_each");
        assertEquals(List.of(6L), stored(te));
        // Fill matching moves every backpack stack of a stored type: the 7 in slot 37 makes 13,
        // and field_8279 still stays.
        press(screen, "deposit.fill_matching");
        assertEquals(List.of(13L), stored(te));
        // Deposit all takes any type, so the 3 of field_8279 become a second entry.
        press(screen, "deposit.all");
        assertEquals(List.of(13L, 3L), stored(te));

        items.set(37, stack(class_1802.field_8831, 64));
        // The terminal refuses a third type here, so slot 37 keeps its full 64.
        press(screen, "deposit.all");
        assertEquals(64, items.get(37).method_7947());
        items.set(36, stack(class_1802.field_8279, 1));
        // Only types present in the backpack come back: the 3 stored field_8279 join the 1 in slot
        // 36 for 4, while the 13 of field_8477 stay stored.
        press(screen, "withdraw.fill_matching");
        assertEquals(List.of(13L), stored(te));
        assertEquals(4, items.get(36).method_7947());
        press(screen, "withdraw.all");
        assertTrue(te.getStacks().isEmpty());
        // Given only the emptied menu, a newly built handler reports no stored types.
        assertTrue(new TomStorageVirtualHandler().getStoredItemTypes(menu).isEmpty());
    }

    @Test // Inventorio's handler gets the backpack slots, its screen the panel; the offset follows the recipe book
    void inventorioScreenTakesTheOffsetConfig() {
        class_746 player = join();
        wear(player, BackpackFabric.IRON_BACKPACK);
        InventorioScreen screen = new InventorioScreen(open(player, new InventorioScreenHandler(0, player.method_31548())), player.method_31548(), TITLE);
        assertTrue(shows(screen));
        assertEquals(0, ((IBackpackOffset) screen).yyzsbackpack$getBackpackOffsetX());
        screen.method_2659().method_2593(true);
        // Before the recipe book opens the offset is 0; opening it sets -180.
        assertEquals(-180, ((IBackpackOffset) screen).yyzsbackpack$getBackpackOffsetX());
    }
}
