/*
 * Drives chest screens through the client fixture. It checks the backpack panel's drawing, slot
 * placement, scrolling, hiding, control buttons and Alt-click moves. The first test follows a
 * netherite backpack screen, then a player wearing nothing and an iron backpack, then a screen's
 * release after closing. The second test fills a chest and an iron backpack and checks stack
 * counts after each control, including bad quick-move indexes.
 */
package com.norvatro.yyzsbackpack.test;

import static com.norvatro.yyzsbackpack.test.GameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.fabric.BackpackFabric;
import com.norvatro.yyzsbackpack.network.packets.control.QuickMoveC2SPacket;

import java.awt.Rectangle;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class ChestScreenTest {
    /**
     * Menu slot at the backpack range's start plus the given index.
     */
    private static class_1735 slot(class_476 screen, int backpackIndex) {
        return screen.method_17577().field_7761.get(BackpackMenuHelper.getBackpackSlotStart(screen.method_17577()) + backpackIndex);
    }

    @Test
    void chestScreenDrawsPanelScrollsAndHides() {
        class_746 player = join();
        wear(player, BackpackFabric.NETHERITE_BACKPACK);
        class_476 screen = openChest(player, new class_2595());
        class_332 g = render(screen, 0, 0);
        Rectangle panel = BackpackScreenHelper.getBackpackBackgroundBounds(screen);
        assertTrue(panelDrawn(g));
        // The title is drawn 6 below the panel top.
        assertTrue(g.drawn("text").stream().anyMatch(d -> d.name().equals("item.yyzsbackpack.netherite_backpack") && d.y() == panel.y + 6));
        assertTrue(widget(screen, "yyzsbackpack.tab").field_22764 && widget(screen, "yyzsbackpack.scrollbar").field_22764);
        assertNotNull(widget(screen, "yyzsbackpack.control.withdraw.fill_matching"));
        // Slot 10 is row 1, column 1: panel x + 8 + 18 and y + 18 + 18, plus 8 to reach the
        // centre.
        assertArrayEquals(new int[]{panel.x + 8 + 18 + 8, panel.y + 18 + 18 + 8}, center(screen, slot(screen, 10)));
        // Slot 27 is row 3, below the three visible rows, so it is parked.
        assertEquals(-10000, slot(screen, 27).field_7873);

        // One step down sets scrollRow to 1: row 0 leaves view, and slot 27 moves to the third
        // visible row, 36 below the grid top.
        assertTrue(screen.method_25401(panel.x + 20, panel.y + 20, 0, -1));
        assertEquals(-10000, slot(screen, 0).field_7873);
        assertEquals(panel.y + 18 + 36, center(screen, slot(screen, 27))[1] - 8);
        // only over the panel, and within the rows
        assertFalse(screen.method_25401(panel.x - 5, panel.y + 20, 0, -1));
        // Still true at the last row, because the clamp happens later; scrollRow ends at 3, which
        // puts slot 27 on the top row.
        for (int i = 0; i < 5; i++) {
            assertTrue(screen.method_25401(panel.x + 20, panel.y + 20, 0, -1));
        }
        assertEquals(panel.y + 18, center(screen, slot(screen, 27))[1] - 8);
        // Five steps up bring scrollRow back to 0, where it is clamped.
        for (int i = 0; i < 5; i++) {
            assertTrue(screen.method_25401(panel.x + 20, panel.y + 20, 0, 1));
        }
        assertEquals(panel.y + 18, center(screen, slot(screen, 0))[1] - 8);

        // The tab click closes the panel: no texture is drawn, there are no bounds, and every slot
        // is parked.
        assertTrue(click(screen, widget(screen, "yyzsbackpack.tab")));
        assertFalse(panelDrawn(render(screen, 0, 0)));
        assertNull(BackpackScreenHelper.getBackpackBackgroundBounds(screen));
        assertEquals(-10000, slot(screen, 0).field_7873);

        // A newly joined player wears nothing, so the chest gets no panel and the tab is hidden.
        class_476 plain = openChest(join(), new class_2595());
        assertFalse(panelDrawn(render(plain, 0, 0)));
        assertFalse(widget(plain, "yyzsbackpack.tab").field_22764);
        // three rows of three: no scrollbar, no scrolling
        wear(player, BackpackFabric.IRON_BACKPACK);
        class_476 small = openChest(player, new class_2595());
        render(small, 0, 0);
        assertFalse(widget(small, "yyzsbackpack.scrollbar").field_22764 || small.method_25401(panel.x + 20, panel.y + 20, 0, -1));
        // a first control entry of one number: the withdraw buttons come all the same; a closed screen is let go
        BackpackControlConfig.generateModDefaultConfig("short", Map.of("ContainerScreen", List.of(new int[]{1}, new int[]{178, 66})));
        // Held weakly so the test can see whether anything still keeps the screen alive after its
        // widgets are built.
        WeakReference<class_476> closed = new WeakReference<>(openChest(player, new class_2595()));
        render(closed.get(), 0, 0);
        assertNotNull(widget(closed.get(), "yyzsbackpack.control.withdraw.all"));
        BackpackControlConfig.generateModDefaultConfig("minecraft", Map.of());
        // The screen must be collectable, since STATES holds screens weakly and the widgets reach
        // the screen only through a WeakReference.
        System.gc();
        assertNull(closed.get());
    }

    @Test // moves, and the checks on a bad slot index
    void altClickAndControlButtonsMoveStacksPerMode() {
        class_746 player = join();
        wear(player, BackpackFabric.IRON_BACKPACK);
        class_2371<class_1799> items = items(player);
        class_2595 chest = new class_2595();
        chest.method_5447(0, stack(class_1802.field_20391, 10));
        chest.method_5447(1, stack(class_1802.field_8831, 5));
        // Fills backpack entries 36..41: diamonds, stone stacks of 3 and 4, and three other
        // stacks.
        int i = 36;
        for (class_1799 s : List.of(stack(class_1802.field_8477, 5), stack(class_1802.field_20391, 3), stack(class_1802.field_20391, 4),
                stack(class_1802.field_8279, 2), stack(class_1802.field_8831, 1), stack(class_1802.field_8600, 6))) {
            items.set(i++, s);
        }
        class_476 screen = openChest(player, chest);
        // The Alt-click sends the diamonds at entry 36 to the chest's first empty slot, 2.
        assertTrue(altClick(screen, slot(screen, 0)));
        assertEquals("5 item.minecraft.diamond", chest.method_5438(2).toString());
        assertTrue(items.get(36).method_7960());

        press(screen, "deposit.one_each");
        // One each expects stone at 10 + 3 = 13 and the chest's second type at 5 + 1 = 6, with the
        // second stone stack of 4 left at 38.
        assertEquals(List.of(13, 6, 4), List.of(chest.method_5438(0).method_7947(), chest.method_5438(1).method_7947(), items.get(38).method_7947()));
        press(screen, "deposit.fill_matching");
        // Fill matching adds that stack, 13 + 4 = 17, while the two types the chest lacks stay at
        // 39 and 41.
        assertEquals(17, chest.method_5438(0).method_7947());
        assertEquals(List.of(2, 6), List.of(items.get(39).method_7947(), items.get(41).method_7947()));
        press(screen, "deposit.all");
        // Deposit all empties the iron backpack's 27 entries, 36..62.
        assertTrue(items.subList(36, 63).stream().allMatch(class_1799::method_7960));
        press(screen, "withdraw.all");
        assertTrue(chest.method_5442());

        // Indexes outside the menu must change nothing; withdraw all had brought the 17 stone back
        // to entry 36.
        ClientPlayNetworking.send(new QuickMoveC2SPacket(999));
        ClientPlayNetworking.send(new QuickMoveC2SPacket(-1));
        assertEquals("17 item.minecraft.stone", items.get(36).toString());
    }
}
