package com.norvatro.yyzsbackpackdefaultcompat;

import static org.junit.jupiter.api.Assertions.*;

import appeng.api.stacks.AEItemKey;
import appeng.blockentity.networking.EnergyCellBlockEntity;
import appeng.client.gui.me.common.MEStorageScreen;
import appeng.me.cells.BasicCellInventory;
import appeng.menu.me.common.MEStorageMenu;

import com.norvatro.yyzsbackpack.api.enums.MoveMode;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;
import com.norvatro.yyzsbackpack.network.packets.control.ControlC2SPacket;
import com.norvatro.yyzsbackpack.test.NamedFixtures;

import de.rubixdev.inventorio.client.ui.InventorioScreen;
import de.rubixdev.inventorio.player.InventorioScreenHandler;

import java.util.List;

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

    private static void click(Screen screen, Button button) {
        assertTrue(screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0));
    }

    // d2: both terminal control groups move down by rows, the three-argument scroll scrolls, the buttons move per mode
    @Test
    void terminal() {
        ItemStack stone = new ItemStack(Items.STONE), dirt = new ItemStack(Items.DIRT);
        inv.items.set(36, stone.copyWithCount(10));
        inv.items.set(37, dirt.copyWithCount(3));
        BasicCellInventory cell = new BasicCellInventory(1000);
        EnergyCellBlockEntity power = new EnergyCellBlockEntity(1000);
        MEStorageMenu menu = NamedFixtures.open(player, new MEStorageMenu(1, inv, cell, power));
        BackpackMenuHelper.addBackpackSlotsIfPresent(menu, inv);
        MEStorageScreen<MEStorageMenu> screen = new MEStorageScreen<>(menu, inv, Component.literal("Terminal"), 4);
        NamedFixtures.render(screen, 0, 0);
        List<List<Button>> controls = BackpackScreenHelper.getControls(screen);
        assertEquals(87 + 64 + 2 * 18, controls.get(1).get(0).getY());
        assertFalse(screen.mouseScrolled(40, 100, 0, -1));
        assertTrue(screen.mouseScrolled(40, 100, -1));
        assertEquals(1, BackpackScreenHelper.getScrollRow(screen));

        click(screen, controls.get(0).get(MoveMode.ALL.ordinal()));
        assertEquals(10, cell.getAvailableStacks().get(AEItemKey.of(stone)));
        inv.items.set(36, stone.copyWithCount(60));
        click(screen, controls.get(1).get(MoveMode.FILL_MATCHING.ordinal()));
        assertEquals(64, inv.items.get(36).getCount());
        click(screen, controls.get(1).get(MoveMode.ONE_EACH.ordinal()));
        assertEquals(0, cell.getAvailableStacks().get(AEItemKey.of(stone)));
        assertEquals(3, cell.getAvailableStacks().get(AEItemKey.of(dirt)));
        assertEquals(1000 - 13 - 10, power.getAECurrentPower());
        NamedFixtures.open(player, new MEStorageMenu(2, inv, cell, new EnergyCellBlockEntity(0)));
        PacketDistributor.sendToServer(new ControlC2SPacket(false, MoveMode.ALL));
        assertEquals(3, cell.getAvailableStacks().get(AEItemKey.of(dirt)));
    }

    // d4: Inventorio's panel moves by the Curios columns (cosmetic column, scroll bar) and the recipe book; Alt + click is taken
    @Test
    void inventorio() {
        inv.items.set(36, new ItemStack(Items.STONE, 3));
        InventorioScreenHandler handler = NamedFixtures.open(player, new InventorioScreenHandler(0, inv));
        BackpackMenuHelper.addBackpackSlotsIfPresent(handler, inv);
        InventorioScreen screen = new InventorioScreen(handler, inv, Component.literal("Inventory"));
        NamedFixtures.render(screen, 65, 116);
        Screen.altDown = true;
        assertTrue(screen.mouseClicked(65, 116, 0));
        Screen.altDown = false;
        assertTrue(screen.mouseClicked(232 + 5, 97 + 5, 0));
        NamedFixtures.render(screen, 0, 0);
        assertEquals(56 - 26, BackpackScreenHelper.getBackpackBackgroundBounds(screen).x);
        handler.setInventorio$hasCosmeticColumn(true);
        handler.setInventorio$canScroll(true);
        screen.getRecipeBookComponent().toggleVisibility();
        NamedFixtures.render(screen, 0, 0);
        assertEquals(56 - 45 - 16 - 180, BackpackScreenHelper.getBackpackBackgroundBounds(screen).x);
    }
}
