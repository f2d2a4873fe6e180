package com.norvatro.yyzsbackpackdefaultcompat;

import static org.junit.jupiter.api.Assertions.*;

import appeng.api.stacks.AEItemKey;
import appeng.blockentity.networking.EnergyCellBlockEntity;
import appeng.client.gui.me.common.MEStorageScreen;
import appeng.client.gui.me.patternaccess.PatternAccessTermScreen;
import appeng.client.gui.implementations.PriorityScreen;
import appeng.me.cells.BasicCellInventory;
import appeng.menu.AEBaseMenu;
import appeng.menu.implementations.PriorityMenu;
import appeng.menu.me.common.MEStorageMenu;

import com.norvatro.yyzsbackpack.api.enums.MoveMode;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;
import com.norvatro.yyzsbackpack.network.packets.control.ControlC2SPacket;
import com.norvatro.yyzsbackpack.test.NamedFixtures;
import com.norvatro.yyzsbackpackdefaultcompat.ae2.AE2VirtualHandler;

import de.rubixdev.inventorio.client.ui.InventorioScreen;
import de.rubixdev.inventorio.player.InventorioScreenHandler;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;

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

    private static long stored(BasicCellInventory cell, ItemStack type) {
        return cell.getAvailableStacks().get(AEItemKey.of(type));
    }

    private static void click(Screen screen, Button button) {
        assertTrue(screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0));
    }

    // d2: the terminal draws the panel and controls moved by its rows, scrolls; Alt + click and the buttons move per mode
    @Test
    void terminalMovesStacksThroughTheStorage() {
        ItemStack stone = new ItemStack(Items.STONE), dirt = new ItemStack(Items.DIRT);
        inv.items.set(36, stone.copyWithCount(10));
        inv.items.set(37, stone.copyWithCount(20));
        inv.items.set(38, stone.copyWithCount(7));
        inv.items.set(39, dirt.copyWithCount(64));
        BasicCellInventory cell = new BasicCellInventory(1000);
        EnergyCellBlockEntity power = new EnergyCellBlockEntity(1000);
        MEStorageMenu menu = NamedFixtures.open(player, new MEStorageMenu(1, inv, cell, power));
        BackpackMenuHelper.addBackpackSlotsIfPresent(menu, inv);
        MEStorageScreen<MEStorageMenu> screen = new MEStorageScreen<>(menu, inv, Component.literal("Terminal"), 5);
        GuiGraphics graphics = NamedFixtures.render(screen, 45, 97);
        assertTrue(graphics.find("blit").stream().anyMatch(d -> d.texture().equals(BackpackScreenHelper.TEXTURE) && d.x() == 36));
        List<List<Button>> controls = BackpackScreenHelper.getControls(screen);
        assertEquals(78 + 64 + 3 * 18, controls.get(0).get(0).getY());
        assertEquals(78 + 64 + 3 * 18, controls.get(1).get(0).getY());

        Screen.altDown = true;
        assertTrue(screen.mouseClicked(45, 97, 0));
        Screen.altDown = false;
        assertEquals(10, stored(cell, stone));
        assertEquals(990, power.getAECurrentPower());
        click(screen, controls.get(0).get(MoveMode.ONE_EACH.ordinal()));
        assertEquals(30, stored(cell, stone));
        click(screen, controls.get(0).get(MoveMode.ALL.ordinal()));
        assertEquals(64, stored(cell, dirt));
        assertEquals(List.of("stone", "dirt"), new AE2VirtualHandler().getStoredItemTypes(menu).stream().map(s -> s.getItem().toString()).toList());

        inv.items.set(36, dirt.copyWithCount(60));
        click(screen, controls.get(1).get(MoveMode.FILL_MATCHING.ordinal()));
        assertEquals(64, inv.items.get(36).getCount());
        click(screen, controls.get(1).get(MoveMode.ONE_EACH.ordinal()));
        assertEquals(0, stored(cell, dirt));
        assertEquals(37, stored(cell, stone));
        click(screen, controls.get(1).get(MoveMode.ALL.ordinal()));
        assertEquals(0, stored(cell, stone));
        assertEquals(1000 - 101 - 101, power.getAECurrentPower());

        assertTrue(screen.mouseScrolled(40, 100, 0, -1));
        assertEquals(1, BackpackScreenHelper.getScrollRow(screen));
        assertFalse(screen.mouseScrolled(400, 100, 0, -1));
    }

    // d2: the pattern terminal moves its controls by its rows; a dialog gets no panel; no grid or no power: nothing moves
    @Test
    void otherScreensAndRefusals() {
        PatternAccessTermScreen<AEBaseMenu> patterns = new PatternAccessTermScreen<>(new AEBaseMenu(2, inv), inv, Component.literal("Patterns"), 4);
        NamedFixtures.render(patterns, 0, 0);
        assertEquals(87 + 64 + 2 * 18, BackpackScreenHelper.getControls(patterns).get(0).get(0).getY());
        PriorityMenu priority = NamedFixtures.open(player, new PriorityMenu(3, inv));
        BackpackMenuHelper.addBackpackSlotsIfPresent(priority, inv);
        NamedFixtures.render(new PriorityScreen(priority, inv, Component.literal("Priority")), 0, 0);
        assertEquals(BackpackMenuHelper.OFF_SCREEN, priority.slots.get(36).x);

        inv.items.set(9, new ItemStack(Items.STONE, 5));
        MEStorageMenu unlinked = NamedFixtures.open(player, new MEStorageMenu(1, inv, null, null));
        assertFalse(new AE2VirtualHandler().transfer(unlinked, player, 0, 27, 0, 27, true, MoveMode.ALL, null));
        assertTrue(new AE2VirtualHandler().getStoredItemTypes(unlinked).isEmpty());
        BasicCellInventory cell = new BasicCellInventory(1000);
        NamedFixtures.open(player, new MEStorageMenu(2, inv, cell, new EnergyCellBlockEntity(0)));
        PacketDistributor.sendToServer(new ControlC2SPacket(true, MoveMode.ALL));
        assertTrue(cell.getAvailableStacks().isEmpty());
        NamedFixtures.open(player, new MEStorageMenu(3, inv, cell, new EnergyCellBlockEntity(3)));
        PacketDistributor.sendToServer(new ControlC2SPacket(true, MoveMode.ALL));
        assertEquals(2, inv.items.get(9).getCount());
    }

    // d4: Inventorio's panel moves by the recipe book and the open Curios columns; Alt + click is taken
    @Test
    void inventorio() {
        inv.items.set(36, new ItemStack(Items.STONE, 3));
        InventorioScreenHandler handler = NamedFixtures.open(player, new InventorioScreenHandler(0, inv));
        BackpackMenuHelper.addBackpackSlotsIfPresent(handler, inv); // no handler mixin in this part (018 has one)
        InventorioScreen screen = new InventorioScreen(handler, inv, Component.literal("Inventory"));
        NamedFixtures.render(screen, 65, 116);
        assertEquals(56, BackpackScreenHelper.getBackpackBackgroundBounds(screen).x);
        assertFalse(screen.mouseClicked(65, 116, 0));
        Screen.altDown = true;
        assertTrue(screen.mouseClicked(65, 116, 0));
        Screen.altDown = false;
        assertTrue(screen.mouseClicked(232 + 105, 97 + 62, 0));
        handler.setInventorio$grid(List.of(List.of(), List.of()));
        assertTrue(screen.mouseClicked(232 + 5, 97 + 5, 0));
        NamedFixtures.render(screen, 0, 0);
        assertEquals(56 - 180 - 51, BackpackScreenHelper.getBackpackBackgroundBounds(screen).x);
    }
}
