/*
 * Drives the AE2 terminal and Inventorio screens with a worn backpack. It checks where the
 * controls sit, which scroll call is taken, how the buttons move stacks between the backpack and
 * an ME cell, what that costs in power, and how Inventorio's panel shifts.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import static com.norvatro.yyzsbackpack.test.NamedFixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.api.stacks.AEItemKey;
import appeng.blockentity.networking.EnergyCellBlockEntity;
import appeng.me.cells.BasicCellInventory;
import appeng.menu.me.common.MEStorageMenu;

import com.norvatro.yyzsbackpack.api.enums.MoveMode;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.network.packets.control.ControlC2SPacket;
import com.norvatro.yyzsbackpack.test.BackpackWornTest;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class ScreensTest extends BackpackWornTest {
    // both terminal control groups move down by rows, the three-argument scroll scrolls, the buttons move per mode
    @Test
    void terminal() {
        ItemStack stone = new ItemStack(Items.STONE), dirt = new ItemStack(Items.DIRT);
        // These tests treat inv.items from 36 on as the backpack.
        inv.items.set(36, stone.copyWithCount(10));
        inv.items.set(37, dirt.copyWithCount(3));
        var cell = new BasicCellInventory(1000);
        var power = new EnergyCellBlockEntity(1000);
        var screen = terminalScreen(player, cell, power, 4);
        render(screen, 0, 0);
        var controls = BackpackScreenHelper.getControls(screen);
        // Control Y grows 18 for each step of the last terminalScreen argument above 2, so 4 gives
        // 2 × 18.
        assertEquals(87 + 64 + 2 * 18, controlY(screen, 1));
        // The four-argument scroll is not taken; the three-argument one scrolls one row.
        assertFalse(screen.mouseScrolled(40, 100, 0, -1));
        assertTrue(screen.mouseScrolled(40, 100, -1));
        assertEquals(1, BackpackScreenHelper.getScrollRow(screen));

        // Buttons are picked by group and then by MoveMode ordinal; here group 0 pushes the 10
        // stone and 3 dirt into the cell.
        click(screen, controls.get(0).get(MoveMode.ALL.ordinal()));
        assertEquals(10, cell.getAvailableStacks().get(AEItemKey.of(stone)));
        inv.items.set(36, stone.copyWithCount(60));
        click(screen, controls.get(1).get(MoveMode.FILL_MATCHING.ordinal()));
        // Filling the 60 stone up to 64 pulls 4 of the 10 stone back.
        assertEquals(64, inv.items.get(36).getCount());
        click(screen, controls.get(1).get(MoveMode.ONE_EACH.ordinal()));
        // ONE_EACH then takes the remaining 6 stone.
        assertEquals(0, cell.getAvailableStacks().get(AEItemKey.of(stone)));
        assertEquals(3, cell.getAvailableStacks().get(AEItemKey.of(dirt)));
        // Each moved item costs one unit of power: 13 pushed, then 4 + 6 pulled.
        assertEquals(1000 - 13 - 10, power.getAECurrentPower());
        open(player, new MEStorageMenu(2, inv, cell, new EnergyCellBlockEntity(0)));
        // A terminal with an empty energy cell pulls nothing, so the 3 dirt stay in the cell.
        PacketDistributor.sendToServer(new ControlC2SPacket(false, MoveMode.ALL));
        assertEquals(3, cell.getAvailableStacks().get(AEItemKey.of(dirt)));
        // one fits, the power runs out: the rest goes to the player
        inv.items.set(9, dirt.copyWithCount(63));
        for (int i = 10; i < 36; i++) inv.items.set(i, stone.copyWithCount(64));
        open(player, new MEStorageMenu(3, inv, cell, new EnergyCellBlockEntity(3)));
        PacketDistributor.sendToServer(new ControlC2SPacket(false, MoveMode.ALL));
        // Of the 3 dirt pulled, one tops slot 9 up to 64 and the other 2 land in slot 0.
        assertEquals(2, inv.items.get(0).getCount());
    }

    // Inventorio's panel moves by the Curios columns (cosmetic column, scroll bar) and the recipe book; Alt + click is taken
    @Test
    void inventorio() {
        inv.items.set(36, new ItemStack(Items.STONE, 3));
        var screen = inventorioScreen(player);
        render(screen, 65, 116);
        assertTrue(altClick(screen, 65, 116));
        // This click moves the panel 26 left, from 56 to 30.
        assertTrue(screen.mouseClicked(232 + 5, 97 + 5, 0));
        assertEquals(56 - 26, panelX(screen));
        screen.getMenu().setInventorio$hasCosmeticColumn(true);
        screen.getMenu().setInventorio$canScroll(true);
        screen.getRecipeBookComponent().toggleVisibility();
        // With the cosmetic column the 26 becomes 45, the scroll bar adds 16 and the recipe book
        // 180, giving 56 − 45 − 16 − 180 = −185.
        assertEquals(56 - 45 - 16 - 180, panelX(screen));
    }
}
