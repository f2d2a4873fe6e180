package com.norvatro.yyzsbackpackdefaultcompat;

import static com.norvatro.yyzsbackpack.test.NamedFixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.enums.MoveMode;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;
import com.norvatro.yyzsbackpack.network.packets.control.ControlC2SPacket;
import com.tom.storagemod.gui.*;
import com.tom.storagemod.tile.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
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
        player = bootWearing(BackpackNeoForge.IRON_BACKPACK);
        inv = player.getInventory();
    }

    // Tom's 1.20 terminal and emitter menus get the 54 backpack slots behind the player's 36; the crafting terminal
    // draws the panel and the controls moved by its rows; Alt + click stores a backpack stack in the terminal, a deposit
    // button one stack per stored type; with the recipe book button pressed, the panel moves by the offset config (-160)
    @Test
    void menusGetBackpackSlotsAndCraftingTerminalMovesStacks() {
        var te = new StorageTerminalBlockEntity(64);
        var term = open(player, new StorageTerminalMenu(null, 1, inv, te));
        // Backpack slots begin at menu index 36, right after player slots 0 to 35.
        assertEquals(36, BackpackMenuHelper.getBackpackSlotStart(term));
        // 90 = 36 + 54, so the emitter menu adds no slots of its own.
        assertEquals(90, new LevelEmitterMenu(2, inv, new LevelEmitterBlockEntity()).slots.size());
        var screen = new CraftingTerminalScreen(term, inv, Component.empty());
        // te.store::count lets the shared check read how many of an item the terminal stores.
        assertCraftingTerminalMovesStacks(screen, te.store::count);
    }

    // the controls push one stack per type from the backpack (what does not fit stays) and fill its stacks back;
    // a terminal menu without its block entity refuses
    @Test
    void controlsPushOneEachAndFillMatching() {
        // The storage holds at most 50 items in all.
        var te = new StorageTerminalBlockEntity(50);
        open(player, new StorageTerminalMenu(null, 1, inv, te));
        inv.items.set(36, new ItemStack(Items.STONE, 40));
        inv.items.set(37, new ItemStack(Items.DIRT, 20));
        inv.items.set(38, new ItemStack(Items.STONE, 4));
        PacketDistributor.sendToServer(new ControlC2SPacket(true, MoveMode.ONE_EACH));
        // The first stone stack (40) goes in whole, leaving room for only 10 of the 20 dirt.
        assertEquals(40L, te.getStacks().values().iterator().next());
        assertEquals(10, inv.items.get(37).getCount());
        // The second stone stack stays, since ONE_EACH moves only one stack per type.
        assertEquals(4, inv.items.get(38).getCount());
        PacketDistributor.sendToServer(new ControlC2SPacket(false, MoveMode.FILL_MATCHING));
        // The 40 stored stone fill slot 38 from 4 to 44, and the 10 dirt return to slot 37.
        assertEquals(44, inv.items.get(38).getCount());
        assertEquals(20, inv.items.get(37).getCount());
        assertTrue(te.getStacks().isEmpty());
        open(player, new StorageTerminalMenu(null, 2, inv, null));
        // Without a block entity, the move is refused and returns false.
        assertFalse(BackpackMenuHelper.controlMove(player, true, MoveMode.ALL));
    }
}
