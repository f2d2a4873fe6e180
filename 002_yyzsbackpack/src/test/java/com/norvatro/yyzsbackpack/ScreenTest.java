/*
 * Tests the client panel that BackpackScreenHelper adds to a chest screen while BackpackWornTest's
 * netherite backpack is worn. It checks the panel's bounds and drawing, the slots laid out in
 * rows, wheel scrolling, control buttons that move stacks, the tab that hides the panel, and that
 * a replaced screen is not held. panel runs the helper's setup and drawing calls after one render
 * and returns what was drawn, so the draws can be searched.
 */
package com.norvatro.yyzsbackpack;

import static com.norvatro.yyzsbackpack.test.NamedFixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.test.BackpackWornTest;

import java.awt.Rectangle;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.junit.jupiter.api.Test;

class ScreenTest extends BackpackWornTest {
    private static GuiGraphics panel(ContainerScreen screen) {
        var graphics = render(screen, 0, 0);
        BackpackScreenHelper.setupBackpackSlots(screen);
        BackpackScreenHelper.addBackpackBackground(screen, graphics, 0, 0, 0);
        BackpackScreenHelper.addBackpackTabs(screen);
        BackpackScreenHelper.addBackpackScrollbar(screen);
        BackpackScreenHelper.addBackpackTitle(screen, graphics, 0);
        BackpackScreenHelper.addBackpackControls(screen);
        return graphics;
    }

    // the screen helper on a chest screen: panel, slots in rows, scrolling, controls that move stacks, a tab that hides it
    @Test
    void panelSlotsScrollControlsAndTab() {
        // Two control positions are given for ContainerScreen, and two control groups are expected
        // below.
        BackpackControlConfig.generateModDefaultConfig("test", Map.of("ContainerScreen", List.of(new int[]{139, 98}, new int[]{139, 12})));
        inv.items.set(36, new ItemStack(Items.STONE, 5));
        var box = new ChestBlockEntity();
        var chest = openChest(player, box);
        var screen = new ContainerScreen(chest, inv, Component.literal("Chest"));

        var graphics = panel(screen);
        var bounds = BackpackScreenHelper.getBackpackBackgroundBounds(screen);
        assertEquals(new Rectangle(56, 96, 176, 79), bounds);
        assertTrue(graphics.find("blit").stream().anyMatch(d -> d.texture().equals(BackpackScreenHelper.TEXTURE) && d.x() == 56));
        assertTrue(graphics.find("text").stream().anyMatch(d -> d.text().equals("netherite_backpack")));
        // Shown backpack slots sit at x -168; slot 27, in the fourth row past the three shown, is
        // parked at -10000.
        assertEquals(-168, chest.slots.get(63).x);
        assertEquals(-10000, chest.slots.get(63 + 27).x);

        // The wheel outside the panel is ignored; at (60, 100), inside 56, 96, 176, 79, it scrolls
        // down one row.
        assertFalse(BackpackScreenHelper.handleMouseScrolled(screen, 10, 10, 0, -1));
        assertTrue(BackpackScreenHelper.handleMouseScrolled(screen, 60, 100, 0, -1));
        assertEquals(1, BackpackScreenHelper.getScrollRow(screen));
        // After one row the first row hides, and slot 63 + 9 takes the first row's x.
        assertEquals(-10000, chest.slots.get(63).x);
        assertEquals(-168, chest.slots.get(63 + 9).x);

        assertEquals(2, BackpackScreenHelper.getControls(screen).size());
        // The first group's first button moves the 5 stone at 36 into the chest.
        click(screen, BackpackScreenHelper.getControls(screen).get(0).get(0));
        assertEquals(5, box.getItem(0).getCount());

        // The tab hides the panel: there are no bounds, and the slots go off screen again.
        click(screen, BackpackScreenHelper.getTab(screen));
        panel(screen);
        assertNull(BackpackScreenHelper.getBackpackBackgroundBounds(screen));
        assertEquals(-10000, chest.slots.get(63 + 9).x);
        // a screen closed for another is let go, with its tab and scrollbar
        var closed = new WeakReference<>(new ContainerScreen(chest, inv, Component.literal("Chest")));
        panel(closed.get());
        render(screen, 0, 0);
        System.gc();
        assertNull(closed.get());
    }
}
