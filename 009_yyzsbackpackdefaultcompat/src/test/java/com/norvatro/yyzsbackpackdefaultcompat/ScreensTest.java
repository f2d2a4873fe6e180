/*
 * Drives the default-compat integrations on NeoForge for AE2 terminals and Inventorio, using the
 * player and inventory inherited from BackpackWornTest. The terminal test stocks the backpack
 * slots, opens a storage terminal backed by a cell and an energy cell, and moves stacks with Alt +
 * click and the per-mode control buttons. It reads the results from the cell and the energy left.
 * The refusal test shows transfers stop with no grid or no power, and the Inventorio test checks
 * the panel's position and which clicks the screen takes.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import static com.norvatro.yyzsbackpack.test.NamedFixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.api.stacks.AEItemKey;
import appeng.blockentity.networking.EnergyCellBlockEntity;
import appeng.client.gui.me.patternaccess.PatternAccessTermScreen;
import appeng.me.cells.BasicCellInventory;
import appeng.menu.AEBaseMenu;
import appeng.menu.me.common.MEStorageMenu;

import com.norvatro.yyzsbackpack.api.enums.MoveMode;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.network.packets.control.ControlC2SPacket;
import com.norvatro.yyzsbackpack.test.BackpackWornTest;
import com.norvatro.yyzsbackpackdefaultcompat.ae2.AE2VirtualHandler;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class ScreensTest extends BackpackWornTest {
    /**
     * Reads how many of an item type the cell holds, looked up by its AE item key.
     */
    private static long stored(BasicCellInventory cell, ItemStack type) {
        return cell.getAvailableStacks().get(AEItemKey.of(type));
    }

    // the terminal draws the panel and controls moved by its rows, scrolls; Alt + click and the buttons move per mode
    @Test
    void terminalMovesStacksThroughTheStorage() {
        // Backpack slots 36 to 39 start with 10, 20 and 7 stone and 64 dirt.
        ItemStack stone = new ItemStack(Items.STONE), dirt = new ItemStack(Items.DIRT);
        inv.items.set(36, stone.copyWithCount(10));
        inv.items.set(37, stone.copyWithCount(20));
        inv.items.set(38, stone.copyWithCount(7));
        inv.items.set(39, dirt.copyWithCount(64));
        var cell = new BasicCellInventory(1000);
        var power = new EnergyCellBlockEntity(1000);
        var screen = terminalScreen(player, cell, power, 5);
        // Rendering with the mouse at (45, 97) must draw the backpack texture at x 36.
        assertTrue(render(screen, 45, 97).find("blit").stream().anyMatch(d -> d.texture().equals(BackpackScreenHelper.TEXTURE) && d.x() == 36));
        var controls = BackpackScreenHelper.getControls(screen);
        // Both control groups sit below the terminal's rows: 78 + 64 + 3 * 18 = 196.
        assertEquals(78 + 64 + 3 * 18, controlY(screen, 0));
        assertEquals(78 + 64 + 3 * 18, controlY(screen, 1));

        // Alt + click at (45, 97) stores the 10 stone from slot 36, and power drops from 1000 to
        // 990, one unit per item.
        assertTrue(altClick(screen, 45, 97));
        assertEquals(10, stored(cell, stone));
        assertEquals(990, power.getAECurrentPower());
        // The first group's one-each button raises stored stone to 30.
        click(screen, controls.get(0).get(MoveMode.ONE_EACH.ordinal()));
        assertEquals(30, stored(cell, stone));
        // The first group's all button stores the 64 dirt.
        click(screen, controls.get(0).get(MoveMode.ALL.ordinal()));
        assertEquals(64, stored(cell, dirt));
        // Stored types are listed in the order they entered the cell.
        assertEquals(List.of("stone", "dirt"), new AE2VirtualHandler().getStoredItemTypes(screen.getMenu()).stream().map(s -> s.getItem().toString()).toList());

        inv.items.set(36, dirt.copyWithCount(60));
        // Fill-matching from the second group tops the 60 dirt in slot 36 up to 64 from storage.
        click(screen, controls.get(1).get(MoveMode.FILL_MATCHING.ordinal()));
        assertEquals(64, inv.items.get(36).getCount());
        click(screen, controls.get(1).get(MoveMode.ONE_EACH.ordinal()));
        assertEquals(0, stored(cell, dirt));
        assertEquals(37, stored(cell, stone));
        click(screen, controls.get(1).get(MoveMode.ALL.ordinal()));
        assertEquals(0, stored(cell, stone));
        // Worked value: 1000 - 101 - 101 = 798 power left after all the moves.
        assertEquals(1000 - 101 - 101, power.getAECurrentPower());

        // Scrolling down over the panel takes the event and moves the view to row 1; at x 400 the
        // event is not taken.
        assertTrue(screen.mouseScrolled(40, 100, 0, -1));
        assertEquals(1, BackpackScreenHelper.getScrollRow(screen));
        assertFalse(screen.mouseScrolled(400, 100, 0, -1));
    }

    // the pattern terminal moves its controls by its rows; a dialog gets no panel; no grid or no power: nothing moves
    @Test
    void otherScreensAndRefusals() {
        var patterns = new PatternAccessTermScreen<>(new AEBaseMenu(2, inv), inv, Component.literal("Patterns"), 4);
        render(patterns, 0, 0);
        // The pattern terminal's controls follow its rows: 87 + 64 + 2 * 18 = 187.
        assertEquals(87 + 64 + 2 * 18, controlY(patterns, 0));
        assertDialogWithoutPanel(player);

        inv.items.set(9, new ItemStack(Items.STONE, 5));
        // A terminal with no storage and no power refuses transfers and lists no stored types.
        var unlinked = open(player, new MEStorageMenu(1, inv, null, null));
        assertFalse(new AE2VirtualHandler().transfer(unlinked, player, 0, 27, 0, 27, true, MoveMode.ALL, null));
        assertTrue(new AE2VirtualHandler().getStoredItemTypes(unlinked).isEmpty());
        var cell = new BasicCellInventory(1000);
        // With an empty energy cell, the all-move packet puts nothing into the cell.
        open(player, new MEStorageMenu(2, inv, cell, new EnergyCellBlockEntity(0)));
        PacketDistributor.sendToServer(new ControlC2SPacket(true, MoveMode.ALL));
        assertTrue(cell.getAvailableStacks().isEmpty());
        // With 3 power, only 3 of the 5 stone are stored, leaving 5 - 3 = 2 in slot 9.
        open(player, new MEStorageMenu(3, inv, cell, new EnergyCellBlockEntity(3)));
        PacketDistributor.sendToServer(new ControlC2SPacket(true, MoveMode.ALL));
        assertEquals(2, inv.items.get(9).getCount());
        // one fits, the power runs out: what the storage does not take back goes to the player
        inv.items.set(9, new ItemStack(Items.STONE, 63));
        // Slots 10 to 35 are filled with full dirt stacks, so the main inventory has room only in
        // slot 9's last space.
        for (int i = 10; i < 36; i++) inv.items.set(i, new ItemStack(Items.DIRT, 64));
        open(player, new MEStorageMenu(4, inv, cell, new EnergyCellBlockEntity(3)));
        PacketDistributor.sendToServer(new ControlC2SPacket(false, MoveMode.ALL));
        assertEquals(2, inv.items.get(0).getCount());
    }

    // Inventorio's handler gets the backpack slots; the panel moves by the recipe book and the open Curios columns; Alt + click is taken
    @Test
    void inventorio() {
        inv.items.set(36, new ItemStack(Items.STONE, 3));
        var screen = inventorioScreen(player);
        // The panel starts at x 56 on the Inventorio screen.
        assertEquals(56, panelX(screen));
        render(screen, 65, 116);
        // A plain click over the panel is not taken, but Alt + click at the same point is.
        assertFalse(screen.mouseClicked(65, 116, 0));
        assertTrue(altClick(screen, 65, 116));
        assertTrue(screen.mouseClicked(232 + 105, 97 + 62, 0));
        // Giving the menu a grid of two empty columns, then clicking, moves the panel to 56 - 180
        // - 51 = -175.
        screen.getMenu().setInventorio$grid(List.of(List.of(), List.of()));
        assertTrue(screen.mouseClicked(232 + 5, 97 + 5, 0));
        assertEquals(56 - 180 - 51, panelX(screen));
    }
}
