package com.norvatro.yyzsbackpackdefaultcompat;

import static com.norvatro.yyzsbackpack.test.NamedFixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.enums.MoveMode;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;
import com.norvatro.yyzsbackpack.network.packets.control.ControlC2SPacket;
import com.norvatro.yyzsbackpackdefaultcompat.tomsstorage.TomStorageVirtualHandler;
import com.tom.storagemod.block.entity.StorageTerminalBlockEntity;
import com.tom.storagemod.menu.StorageTerminalMenu;
import com.tom.storagemod.screen.CraftingTerminalScreen;

import java.nio.file.Files;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class StartTest {
    // with Curios and Tom's Storage loaded, the start registers the Curios slots and configs, the terminal
    // handler, LimitedContainer and Tom's screen configs
    @Test
    void startRegistersCuriosAndTomsStorage() {
        // The boot report names this mod's class as the entry point.
        assertTrue(boot().contains("@Mod yyzsbackpackdefaultcompat: " + BackpackCompat.class.getName()));
        var player = player();
        wear(player, BackpackNeoForge.DIAMOND_BACKPACK);
        // The diamond backpack gives 45 slots.
        assertEquals(45, BackpackSlotHelper.getBackpackSize(player));
        assertTrue(Files.exists(FMLPaths.CONFIGDIR.get().resolve("yyzsbackpack/ui/curios.json")));
        assertTomsStorageRegistered(TomStorageVirtualHandler.class);
    }

    // on a terminal (no backpack slots here: the main inventory is the player side) the controls push one stack
    // per type, leaving what does not fit, and fill the player's stacks back
    @Test
    void controlsPushOneEachAndFillMatching() {
        boot();
        var player = player();
        var inv = player.getInventory();
        // The storage holds at most 40 items in all.
        var te = new StorageTerminalBlockEntity(40);
        open(player, new StorageTerminalMenu(1, inv, te));
        // Slots 9 to 11 are main inventory, which acts as the player side on this terminal.
        inv.items.set(9, new ItemStack(Items.STONE, 30));
        inv.items.set(10, new ItemStack(Items.DIRT, 30));
        inv.items.set(11, new ItemStack(Items.STONE, 5));
        PacketDistributor.sendToServer(new ControlC2SPacket(true, MoveMode.ONE_EACH));
        // Stone 30 fills 30 of the 40, so only 10 of the 30 dirt go in.
        assertEquals(10, te.count(new ItemStack(Items.DIRT)));
        assertEquals(20, inv.items.get(10).getCount());
        // The second stone stack stays, as only one stack per type is pushed.
        assertEquals(5, inv.items.get(11).getCount());
        PacketDistributor.sendToServer(new ControlC2SPacket(false, MoveMode.FILL_MATCHING));
        // All 30 stored stone top up slot 11 from 5 to 35 rather than refilling slot 9.
        assertEquals(35, inv.items.get(11).getCount());
        assertEquals(30, inv.items.get(10).getCount());
        // FILL_MATCHING only adds to existing stacks, so the emptied slot 9 stays empty.
        assertTrue(inv.items.get(9).isEmpty());
    }

    // the terminal menu gets backpack slots; the crafting terminal draws the panel and the controls moved by its rows;
    // Alt + click stores a backpack stack in the terminal, a deposit button one stack per stored type; the recipe book moves the panel -160
    @Test
    void craftingTerminalMovesBackpackStacks() {
        boot();
        var player = player();
        wear(player, BackpackNeoForge.IRON_BACKPACK);
        var inv = player.getInventory();
        var te = new StorageTerminalBlockEntity(64);
        // open returns the menu it opened, and the screen is built on that same menu.
        var screen = new CraftingTerminalScreen(open(player, new StorageTerminalMenu(1, inv, te)), inv, Component.empty());
        // te::count lets the shared check read the stored amount per item.
        assertCraftingTerminalMovesStacks(screen, te::count);
    }
}
