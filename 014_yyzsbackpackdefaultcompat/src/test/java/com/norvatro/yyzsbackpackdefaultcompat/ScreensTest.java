package com.norvatro.yyzsbackpackdefaultcompat;

import static org.junit.jupiter.api.Assertions.*;

import appeng.client.gui.implementations.PriorityScreen;
import appeng.client.gui.me.common.MEStorageScreen;
import appeng.me.cells.BasicCellInventory;
import appeng.menu.implementations.PriorityMenu;
import appeng.menu.me.common.MEStorageMenu;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;
import com.norvatro.yyzsbackpack.test.NamedFixtures;

import de.rubixdev.inventorio.client.ui.InventorioScreen;
import de.rubixdev.inventorio.player.InventorioScreenHandler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.loader.Loader;

class ScreensTest {
    private static ServerPlayer player;
    private static Inventory inv;

    @BeforeAll
    static void boot() {
        Loader.without("curios");
        NamedFixtures.boot();
        player = NamedFixtures.player();
        inv = player.getInventory();
        NamedFixtures.wear(player, BackpackNeoForge.NETHERITE_BACKPACK);
    }

    // d2: the terminal draws the panel and its controls (not moved by rows here) and scrolls; a dialog's menu gets no panel
    @Test
    void ae2Screens() {
        MEStorageMenu menu = NamedFixtures.open(player, new MEStorageMenu(1, inv, new BasicCellInventory(10), null));
        BackpackMenuHelper.addBackpackSlotsIfPresent(menu, inv);
        MEStorageScreen<MEStorageMenu> screen = new MEStorageScreen<>(menu, inv, Component.literal("Terminal"), 5);
        NamedFixtures.render(screen, 0, 0);
        assertEquals(36, BackpackScreenHelper.getBackpackBackgroundBounds(screen).x);
        assertEquals(78 + 64, BackpackScreenHelper.getControls(screen).get(0).get(0).getY());
        assertTrue(screen.mouseScrolled(40, 100, 0, -1));
        assertEquals(1, BackpackScreenHelper.getScrollRow(screen));

        PriorityMenu priority = NamedFixtures.open(player, new PriorityMenu(2, inv));
        BackpackMenuHelper.addBackpackSlotsIfPresent(priority, inv);
        PriorityScreen dialog = new PriorityScreen(priority, inv, Component.literal("Priority"));
        assertTrue(NamedFixtures.render(dialog, 0, 0).find("blit").stream().noneMatch(d -> d.texture().equals(BackpackScreenHelper.TEXTURE)));
        assertEquals(BackpackMenuHelper.OFF_SCREEN, priority.slots.get(36).x);
    }

    // d4: the panel on Inventorio's screen moves 180 left with the recipe book open; d5: opening a screen is logged
    @Test
    void inventorioScreenAndGuiLogger() {
        InventorioScreenHandler handler = NamedFixtures.open(player, new InventorioScreenHandler(0, inv));
        BackpackMenuHelper.addBackpackSlotsIfPresent(handler, inv);
        InventorioScreen screen = new InventorioScreen(handler, inv, Component.literal("Inventory"));
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            NamedFixtures.render(screen, 0, 0);
            Minecraft.getInstance().setScreen(null);
        } finally {
            System.setOut(out);
        }
        assertEquals("[GUI Logger] Opened: InventorioScreen", log.toString().trim());
        assertEquals(56, BackpackScreenHelper.getBackpackBackgroundBounds(screen).x);
        screen.getRecipeBookComponent().toggleVisibility();
        NamedFixtures.render(screen, 0, 0);
        assertEquals(56 - 180, BackpackScreenHelper.getBackpackBackgroundBounds(screen).x);
    }
}
