package com.norvatro.yyzsbackpack;

import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;
import com.norvatro.yyzsbackpack.test.NamedFixtures;

import java.awt.Rectangle;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.junit.jupiter.api.Test;

import standin.loader.Loader;

class ScreenTest {
    private static GuiGraphics panel(ContainerScreen screen) {
        GuiGraphics graphics = NamedFixtures.render(screen, 0, 0);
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
        Loader.without("curios");
        NamedFixtures.boot();
        ServerPlayer player = NamedFixtures.player();
        NamedFixtures.wear(player, BackpackNeoForge.NETHERITE_BACKPACK);
        player.getInventory().items.set(36, new ItemStack(Items.STONE, 5));
        ChestBlockEntity box = new ChestBlockEntity();
        ChestMenu chest = NamedFixtures.openChest(player, box);
        ContainerScreen screen = new ContainerScreen(chest, player.getInventory(), Component.literal("Chest"));

        GuiGraphics graphics = panel(screen);
        Rectangle bounds = BackpackScreenHelper.getBackpackBackgroundBounds(screen);
        assertEquals(new Rectangle(56, 96, 176, 79), bounds);
        assertTrue(graphics.find("blit").stream().anyMatch(d -> d.texture().equals(BackpackScreenHelper.TEXTURE) && d.x() == 56));
        assertTrue(graphics.find("text").stream().anyMatch(d -> d.text().equals("netherite_backpack")));
        assertEquals(-168, chest.slots.get(63).x);
        assertEquals(-10000, chest.slots.get(63 + 27).x);

        assertFalse(BackpackScreenHelper.handleMouseScrolled(screen, 10, 10, 0, -1));
        assertTrue(BackpackScreenHelper.handleMouseScrolled(screen, 60, 100, 0, -1));
        assertEquals(1, BackpackScreenHelper.getScrollRow(screen));
        assertEquals(-10000, chest.slots.get(63).x);
        assertEquals(-168, chest.slots.get(63 + 9).x);

        Button depositAll = BackpackScreenHelper.getControls(screen).get(0).get(0);
        assertEquals(2, BackpackScreenHelper.getControls(screen).size());
        assertTrue(screen.mouseClicked(depositAll.getX() + 1, depositAll.getY() + 1, 0));
        assertEquals(5, box.getItem(0).getCount());

        Button tab = BackpackScreenHelper.getTab(screen);
        assertTrue(screen.mouseClicked(tab.getX() + 1, tab.getY() + 1, 0));
        panel(screen);
        assertNull(BackpackScreenHelper.getBackpackBackgroundBounds(screen));
        assertEquals(-10000, chest.slots.get(63 + 9).x);
    }
}
