package com.norvatro.yyzsbackpackdefaultcompat;

import static com.norvatro.yyzsbackpack.test.NamedFixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.enums.MoveMode;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;
import com.norvatro.yyzsbackpack.network.packets.control.ControlC2SPacket;
import com.tom.storagemod.block.entity.*;
import com.tom.storagemod.inventory.*;
import com.tom.storagemod.menu.*;
import com.tom.storagemod.screen.CraftingTerminalScreen;

import dev.emi.trinkets.api.TrinketsApi;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TomsStorageTest {
    private ServerPlayer player;
    private Inventory inv;

    @BeforeEach
    void wearIronBackpack() {
        // Each test boots fresh and wears an iron backpack in the chest/back trinket slot.
        boot();
        player = player();
        inv = player.getInventory();
        TrinketsApi.getTrinketComponent(player).get().getInventory().get("chest").get("back")
                .setItem(0, new ItemStack(BackpackNeoForge.IRON_BACKPACK));
    }

    // terminal, emitter and configurator menus get the 54 backpack slots behind the player's 36
    @Test
    void menusGetBackpackSlots() {
        for (var menu : List.of(new StorageTerminalMenu(1, inv, new StorageTerminalBlockEntity(64)),
                new LevelEmitterMenu(2, inv, new LevelEmitterBlockEntity()),
                new InventoryConfiguratorMenu(3, inv, new BlockPos(0, 0, 0), new BlockFilter(), InteractionHand.MAIN_HAND))) {
            assertEquals(36, BackpackMenuHelper.getBackpackSlotStart(menu));
            // 90 = 36 + 54, so these menus hold no slots beyond the player's and the backpack's.
            assertEquals(90, menu.slots.size());
        }
    }

    // a shift-pull ends after the player's 36 slots (playerSlotsStart + 37): with them full, none reaches the backpack
    @Test
    void shiftPullStopsAtPlayerSlotsStartPlus37() {
        var te = new StorageTerminalBlockEntity(1000);
        te.pushStack(new StoredItemStack(new ItemStack(Items.STONE, 64)));
        var term = new StorageTerminalMenu(1, inv, te);
        for (int i = 0; i < 36; i++) inv.items.set(i, new ItemStack(Items.DIRT, 64));
        term.onInteract(te.getStacks().keySet().iterator().next(), true);
        assertTrue(inv.items.subList(36, 90).stream().allMatch(ItemStack::isEmpty));
        // The 64 stone stay stored, since the player's 36 slots are full.
        assertEquals(64, te.count(new ItemStack(Items.STONE)));
    }

    // the crafting terminal draws the panel and the controls moved by its rows; Alt + click stores a backpack stack
    // in the terminal, a deposit button one stack per stored type; the recipe book button moves the panel by the offset config (-160)
    @Test
    void craftingTerminalMovesBackpackStacks() {
        var te = new StorageTerminalBlockEntity(64);
        var screen = new CraftingTerminalScreen(open(player, new StorageTerminalMenu(1, inv, te)), inv, Component.empty());
        assertCraftingTerminalMovesStacks(screen, te::count);
    }

    // the controls push the backpack into the terminal (what does not fit stays) and pull back per mode;
    // what is pulled into a full backpack goes back; a menu without its terminal refuses
    @Test
    void controlsPushAndPullThroughTheTerminal() {
        var te = new StorageTerminalBlockEntity(70);
        open(player, new StorageTerminalMenu(1, inv, te));
        inv.items.set(36, new ItemStack(Items.STONE, 64));
        inv.items.set(37, new ItemStack(Items.DIRT, 10));
        PacketDistributor.sendToServer(new ControlC2SPacket(true, MoveMode.ALL));
        assertEquals(6, te.count(new ItemStack(Items.DIRT)));
        // Only 6 of the 10 dirt fit beside the 64 stone: 64 + 6 = 70.
        assertEquals(4, inv.items.get(37).getCount());
        PacketDistributor.sendToServer(new ControlC2SPacket(false, MoveMode.FILL_MATCHING));
        assertEquals(10, inv.items.get(37).getCount());
        // Fill matching tops up the dirt in slot 37 to 10; slot 36 holds no type to match, so it
        // stays empty.
        assertTrue(inv.items.get(36).isEmpty());
        PacketDistributor.sendToServer(new ControlC2SPacket(false, MoveMode.ONE_EACH));
        // One each also leaves slot 36 empty, since the backpack-side types choose what comes out.
        assertTrue(inv.items.get(36).isEmpty());
        PacketDistributor.sendToServer(new ControlC2SPacket(false, MoveMode.ALL));
        assertEquals(64, inv.items.get(36).getCount());

        for (int i = 36; i < 63; i++) inv.items.set(i, new ItemStack(Items.DIRT, 64));
        te.pushStack(new StoredItemStack(new ItemStack(Items.STONE, 20)));
        assertFalse(BackpackMenuHelper.controlMove(player, false, MoveMode.ALL));
        // The full backpack, slots 36 to 62, refuses the pull and the 20 stone stay stored.
        assertEquals(20, te.count(new ItemStack(Items.STONE)));
        open(player, new StorageTerminalMenu(2, inv, null));
        // A terminal menu with no block entity refuses a deposit.
        assertFalse(BackpackMenuHelper.controlMove(player, true, MoveMode.ALL));
    }
}
