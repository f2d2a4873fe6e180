package com.norvatro.yyzsbackpackdefaultcompat;

import static org.junit.jupiter.api.Assertions.*;

import appeng.client.gui.implementations.PriorityScreen;
import appeng.client.gui.me.common.MEStorageScreen;
import appeng.client.gui.me.patternaccess.PatternAccessTermScreen;
import appeng.me.cells.BasicCellInventory;
import appeng.menu.AEBaseMenu;
import appeng.menu.implementations.PriorityMenu;
import appeng.menu.me.common.MEStorageMenu;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;
import com.norvatro.yyzsbackpack.test.NamedFixtures;

import de.rubixdev.inventorio.client.ui.InventorioScreen;
import de.rubixdev.inventorio.player.InventorioScreenHandler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.loader.Loader;

class MixinsTest {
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

    // d2: with a control config, the terminals move their first controls by their rows (read from the fields); scroll; dialogs skipped
    @Test
    void ae2Screens() {
        BackpackControlConfig.generateModDefaultConfig("ae2", Map.of("MEStorageScreen", List.of(new int[]{139, 64}, new int[]{100, 64}),
                "PatternAccessTermScreen", List.of(new int[]{139, 64})));
        MEStorageMenu menu = NamedFixtures.open(player, new MEStorageMenu(1, inv, new BasicCellInventory(10), null));
        BackpackMenuHelper.addBackpackSlotsIfPresent(menu, inv);
        MEStorageScreen<MEStorageMenu> terminal = new MEStorageScreen<>(menu, inv, Component.literal("Terminal"), 5);
        NamedFixtures.render(terminal, 0, 0);
        assertEquals(78 + 64 + 3 * 18, BackpackScreenHelper.getControls(terminal).get(0).get(0).getY());
        assertEquals(78 + 64, BackpackScreenHelper.getControls(terminal).get(1).get(0).getY());
        assertTrue(terminal.mouseScrolled(60, 100, -1));
        assertEquals(1, BackpackScreenHelper.getScrollRow(terminal));

        PatternAccessTermScreen<AEBaseMenu> patterns = new PatternAccessTermScreen<>(new AEBaseMenu(2, inv), inv, Component.literal("Patterns"), 4);
        NamedFixtures.render(patterns, 0, 0);
        assertEquals(87 + 64 + 2 * 18, BackpackScreenHelper.getControls(patterns).get(0).get(0).getY());

        PriorityMenu priority = NamedFixtures.open(player, new PriorityMenu(3, inv));
        BackpackMenuHelper.addBackpackSlotsIfPresent(priority, inv);
        NamedFixtures.render(new PriorityScreen(priority, inv, Component.literal("Priority")), 0, 0);
        assertEquals(BackpackMenuHelper.OFF_SCREEN, priority.slots.get(36).x);
    }

    // d4: Inventorio's handler gets the backpack slots; its panel moves by the Curios columns and the recipe book; d5: no GUI log
    @Test
    void inventorio() {
        InventorioScreenHandler handler = NamedFixtures.open(player, new InventorioScreenHandler(0, inv));
        assertEquals(36, BackpackMenuHelper.getBackpackSlotStart(handler));
        assertEquals(54, BackpackMenuHelper.getBackpackSlotCount(handler));
        InventorioScreen screen = new InventorioScreen(handler, inv, Component.literal("Inventory"));
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            NamedFixtures.render(screen, 0, 0);
        } finally {
            System.setOut(out);
        }
        assertEquals("", log.toString());
        assertEquals(56, BackpackScreenHelper.getBackpackBackgroundBounds(screen).x);
        assertTrue(screen.mouseClicked(232 + 5, 97 + 5, 0));
        handler.setInventorio$canScroll(true);
        NamedFixtures.render(screen, 0, 0);
        assertEquals(56 - 26 - 16, BackpackScreenHelper.getBackpackBackgroundBounds(screen).x);
        handler.setInventorio$hasCosmeticColumn(true);
        screen.getRecipeBookComponent().toggleVisibility();
        NamedFixtures.render(screen, 0, 0);
        assertEquals(56 - 45 - 16 - 180, BackpackScreenHelper.getBackpackBackgroundBounds(screen).x);
    }
}
