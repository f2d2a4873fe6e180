package com.norvatro.yyzsbackpackdefaultcompat;

import static com.norvatro.yyzsbackpack.test.NamedFixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.enums.MoveMode;
import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;
import com.norvatro.yyzsbackpack.network.packets.control.ControlC2SPacket;
import com.tom.storagemod.block.entity.StorageTerminalBlockEntity;
import com.tom.storagemod.menu.StorageTerminalMenu;
import com.tom.storagemod.screen.CraftingTerminalScreen;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class TomsStorageTest {
    // the crafting terminal's menu gets backpack slots, its screen the panel and the controls moved by its rows;
    // Alt + click stores a backpack stack in the terminal, a deposit button one stack per stored type; the recipe book moves the panel -160
    @Test
    void craftingTerminalMovesBackpackStacks() {
        boot();
        var player = player();
        wear(player, BackpackNeoForge.IRON_BACKPACK);
        var inv = player.getInventory();
        var te = new StorageTerminalBlockEntity(64);
        var screen = new CraftingTerminalScreen(open(player, new StorageTerminalMenu(1, inv, te)), inv, Component.empty());
        // te::count lets the shared assertion read how much of each stack the terminal holds.
        assertCraftingTerminalMovesStacks(screen, te::count);
    }

    // the controls push the main inventory into the terminal (what does not fit stays) and pull it all back
    @Test
    void controlsPushAndPullAll() {
        boot();
        var player = player();
        var inv = player.getInventory();
        // Built with 50, so 40 stone go in whole and then only 10 of the 40 dirt fit.
        var te = new StorageTerminalBlockEntity(50);
        open(player, new StorageTerminalMenu(1, inv, te));
        inv.items.set(9, new ItemStack(Items.STONE, 40));
        inv.items.set(20, new ItemStack(Items.DIRT, 40));
        PacketDistributor.sendToServer(new ControlC2SPacket(true, MoveMode.ALL));
        assertEquals(10, te.count(new ItemStack(Items.DIRT)));
        // The 30 dirt that did not fit stay in slot 20.
        assertEquals(30, inv.items.get(20).getCount());
        PacketDistributor.sendToServer(new ControlC2SPacket(false, MoveMode.ALL));
        assertEquals(40, inv.items.get(9).getCount());
        assertEquals(40, inv.items.get(20).getCount());
        // Pulling all back restores both stacks to 40 and leaves the terminal empty.
        assertTrue(te.getStacks().isEmpty());
    }
}
