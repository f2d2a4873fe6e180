/*
 * Boots the game with ae2, ae2wtlib, Inventorio and Tom's Storage and checks the per-mod configs,
 * the handler lookup by menu type and which slots count as container side. The screen tests expect
 * the backpack on ME terminal screens but not on dialogs. The handler test traces how each mode
 * moves items through an MEStorage, drawing host energy and stopping when the host is offline or
 * drained.
 */
package com.norvatro.yyzsbackpackdefaultcompat.test;

import static com.norvatro.yyzsbackpack.test.GameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.api.stacks.AEItemKey;
import appeng.api.storage.ITerminalHost;
import appeng.api.storage.MEStorage;
import appeng.client.gui.me.common.MEStorageScreen;
import appeng.client.gui.me.crafting.CraftAmountScreen;
import appeng.client.gui.me.patternaccess.PatternAccessTermScreen;
import appeng.menu.implementations.SkyChestMenu;
import appeng.menu.me.common.MEStorageMenu;
import appeng.menu.me.networktool.NetworkStatusMenu;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.fabric.BackpackFabric;
import com.norvatro.yyzsbackpack.mixin.accessor.HandledScreenAccessor;
import com.norvatro.yyzsbackpackdefaultcompat.ae2.AE2VirtualHandler;
import com.norvatro.yyzsbackpackdefaultcompat.mixin.ae2.MEStorageMenuAccessor;
import com.norvatro.yyzsbackpackdefaultcompat.tomsstorage.TomStorageVirtualHandler;

import com.tom.storagemod.gui.StorageTerminalMenu;

import java.awt.Rectangle;
import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class AE2Test {
    /**
     * Builds the AEItemKey from a fresh stack of the item, so one lookup finds whatever stacks of
     * that item were inserted.
     */
    static long stored(MEStorage storage, class_1792 item) {
        return storage.getAvailableStacks().get(AEItemKey.of(new class_1799(item)));
    }

    @Test // every mod loaded
    void startRegistersHandlersContainerAndConfigs() {
        boot();
        for (String mod : new String[]{"ae2", "ae2wtlib", "inventorio", "toms_storage"}) {
            // Each of the four mods must get both a control and a ui config; the mod name is the
            // failure message.
            assertTrue(configWritten("control/" + mod) && configWritten("ui/" + mod), mod);
        }
        class_1661 inv = join().method_31548();
        assertInstanceOf(AE2VirtualHandler.class, BackpackMenuHelper.getVirtualHandler(new MEStorageMenu(1, inv, new ITerminalHost(new MEStorage(1), 1))));
        assertInstanceOf(TomStorageVirtualHandler.class, BackpackMenuHelper.getVirtualHandler(new StorageTerminalMenu(1, inv, null)));
        SkyChestMenu sky = new SkyChestMenu(1, inv, new class_1277(36));
        // Slot 90 of the sky chest counts as container side for that menu, but the same slot
        // checked against a network status menu does not, so the answer depends on the menu passed
        // in.
        assertTrue(BackpackMenuHelper.isContainerSide(sky, sky.field_7761.get(90)));
        assertFalse(BackpackMenuHelper.isContainerSide(new NetworkStatusMenu(1, inv, null), sky.field_7761.get(90)));
    }

    @Test // menus and screens
    void aeScreensShowTheBackpackExceptDialogs() {
        class_746 player = join();
        wear(player, BackpackFabric.NETHERITE_BACKPACK);
        class_1661 inv = player.method_31548();
        // -1 marks a menu that gets no backpack slots at all.
        assertEquals(-1, BackpackMenuHelper.getBackpackSlotStart(new NetworkStatusMenu(1, inv, null)));
        assertEquals(36, BackpackMenuHelper.getBackpackSlotStart(new SkyChestMenu(1, inv, new class_1277(36))));
        MEStorageMenu menu = open(player, new MEStorageMenu(1, inv, new ITerminalHost(new MEStorage(100), 100)));
        MEStorageScreen<MEStorageMenu> terminal = new MEStorageScreen<>(menu, inv, TITLE);
        assertTrue(shows(terminal));
        int top = ((HandledScreenAccessor) terminal).yyzsbackpack$getTopPos();
        // 12 rows in a 360 high window: both groups move down by (12 - 2) * 18
        assertEquals(top + 64 + 180, widget(terminal, "yyzsbackpack.control.deposit.all").method_46427());
        assertEquals(top + 64 + 180, widget(terminal, "yyzsbackpack.control.withdraw.all").method_46427());
        Rectangle panel = BackpackScreenHelper.getBackpackBackgroundBounds(terminal);
        // A scroll inside the panel is consumed by the backpack.
        assertTrue(terminal.method_25401(panel.x + 20, panel.y + 20, -1));

        PatternAccessTermScreen patterns = new PatternAccessTermScreen(menu, inv, TITLE);
        assertTrue(shows(patterns));
        // The pattern access screen on the same menu places its controls at the same shifted
        // height.
        assertEquals(top + 64 + 180, widget(patterns, "yyzsbackpack.control.deposit.all").method_46427());
        CraftAmountScreen dialog = new CraftAmountScreen(menu, inv, TITLE);
        // A craft amount dialog does not show the backpack.
        assertFalse(shows(dialog));
        // no scrollbar of its own: a scroll over where the panel would be leaves the slots alone
        Rectangle hidden = BackpackScreenHelper.getBackpackBackgroundBounds(dialog);
        // Its scroll returns false, so a scroll over that area is not taken by the backpack.
        assertFalse(dialog.method_25401(hidden.x + 20, hidden.y + 20, 0, -1));

        items(player).set(36, stack(class_1802.field_8477, 5));
        shows(terminal);
        // Alt + click on slot 36 inserts the 5 items into the storage the menu holds, read back
        // through the accessor.
        assertTrue(altClick(terminal, menu.field_7761.get(36)));
        assertEquals(5, stored(((MEStorageMenuAccessor) menu).yyzsbackpack$getStorage(), class_1802.field_8477));
    }

    @Test // the virtual handler per mode, its energy, and its refusals
    void handlerMovesThroughTheStorageForEnergy() {
        class_746 player = join();
        wear(player, BackpackFabric.IRON_BACKPACK);
        class_2371<class_1799> items = items(player);
        MEStorage storage = new MEStorage(1000);
        ITerminalHost host = new ITerminalHost(storage, 1000);
        MEStorageMenu menu = open(player, new MEStorageMenu(1, player.method_31548(), host));
        MEStorageScreen<MEStorageMenu> screen = new MEStorageScreen<>(menu, player.method_31548(), TITLE);
        shows(screen);
        items.set(36, stack(class_1802.field_8477, 5));
        items.set(37, stack(class_1802.field_8477, 7));
        items.set(38, stack(class_1802.field_8279, 3));
        // One stack per type from the backpack: the first field_8477 stack (5, not the 7 behind
        // it) and the 3 of field_8279.
        press(screen, "deposit.one_each");
        assertEquals(List.of(5L, 3L), List.of(stored(storage, class_1802.field_8477), stored(storage, class_1802.field_8279)));
        // 8 items moved, and the host's energy drops by 8 from 1000.
        assertEquals(1000 - 8, host.energy);
        items.set(36, stack(class_1802.field_8279, 1));
        // Fill matching draws the 3 stored field_8279 onto the 1 in slot 36, making 4.
        press(screen, "withdraw.fill_matching");
        assertEquals(4, items.get(36).method_7947());
        press(screen, "deposit.all");
        // Deposit all then stores 4 + 7 from the backpack beside the 5 already there: 12 of
        // field_8477 and 4 of field_8279, 16 in all.
        assertEquals(16, stored(storage, class_1802.field_8477) + stored(storage, class_1802.field_8279));

        host.online = false;
        // With the host offline nothing is withdrawn, and backpack slots 36 to 62 stay empty.
        press(screen, "withdraw.all");
        assertTrue(items.subList(36, 63).stream().allMatch(class_1799::method_7960));
        host.online = true;
        host.energy = 3;
        // Online with 3 energy, withdraw all moves exactly 3 items across slots 36 and 37 and
        // leaves the energy at 0, so the move stops when the energy runs out.
        press(screen, "withdraw.all");
        assertEquals(3, items.get(36).method_7947() + items.get(37).method_7947());
        assertEquals(0, host.energy);
        // 13 items remain after the 3 withdrawn, and each type had more than 3, so both types are
        // still stored.
        assertEquals(2, new AE2VirtualHandler().getStoredItemTypes(menu).size());
    }
}
