/*
 * Tests the NeoForge start: the reported @Mod class, the four backpack items and the two payloads
 * registered, and moves decoded from either network. It also tests the config files' write-once
 * defaults, kept edits and fallback on bad JSON, as ScreenConfigFiles.generate does them.
 */
package com.norvatro.yyzsbackpack;

import static com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge.*;
import static com.norvatro.yyzsbackpack.test.NamedFixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.enums.MoveMode;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;
import com.norvatro.yyzsbackpack.network.ModNetworking;
import com.norvatro.yyzsbackpack.network.packets.control.*;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

class StartTest {
    // the NeoForge start registers the items and the payloads; moves are encoded and decoded on both networks
    @Test
    void startRegistersItemsPayloadsAndConfigs() {
        // The boot report lists each started @Mod class.
        String report = boot();
        assertTrue(report.contains("@Mod yyzsbackpack: " + BackpackNeoForge.class.getName()), report);
        // A lookup by the id <tier>_backpack must give back the same item instances.
        assertEquals(List.of(IRON_BACKPACK, GOLD_BACKPACK, DIAMOND_BACKPACK, NETHERITE_BACKPACK),
                Stream.of("iron", "gold", "diamond", "netherite").map(t -> BuiltInRegistries.ITEM.get(Backpack.id(t + "_backpack"))).toList());
        // An iron backpack holds 27 stacks.
        assertEquals(27, IRON_BACKPACK.getBackpackType().getSize());
        assertTrue(NetworkRegistry.SERVER.containsKey(Backpack.id("quick_move")));
        assertTrue(NetworkRegistry.SERVER.containsKey(Backpack.id("control")));

        var player = player();
        wear(player, IRON_BACKPACK);
        // The stone at main items 9 is chest menu slot 27.
        player.getInventory().items.set(9, new ItemStack(Items.STONE, 10));
        var box = new ChestBlockEntity();
        openChest(player, box);
        // The network alternates from move to move, so each kind of packet is decoded on both.
        ModNetworking.CHANNEL.sendToServer(new QuickMoveC2SPacket(27));
        assertEquals(10, box.getItem(0).getCount());
        // ALL toward the player takes the stack back out of the chest.
        PacketDistributor.sendToServer(new ControlC2SPacket(false, MoveMode.ALL));
        assertTrue(box.isEmpty());
        ModNetworking.CHANNEL.sendToServer(new ControlC2SPacket(true, MoveMode.ALL));
        assertEquals(10, box.getItem(0).getCount());
        // A quick move of chest slot 0 returns the stone to the player.
        PacketDistributor.sendToServer(new QuickMoveC2SPacket(0));
        assertTrue(box.isEmpty());
    }

    // config files: defaults written once, a player's edit wins, a broken file falls back to the defaults
    @Test
    void configFilesKeepEditsAndSurviveMistakes() throws Exception {
        boot();
        var file = FMLPaths.CONFIGDIR.get().resolve("yyzsbackpack/control/testmod.json");
        // Deleting the file makes the next call write the defaults.
        Files.deleteIfExists(file);
        BackpackControlConfig.generateModDefaultConfig("testmod", Map.of("Slot", List.of(new int[]{1, 2})));
        // The fresh file holds the defaults, so [1, 2] is read back.
        assertEquals(2, BackpackControlConfig.get(Slot.class).get(0)[1]);
        // Now that the file exists, the next call's defaults are not written, and the edited
        // second entry [7, 8] is loaded.
        Files.writeString(file, "{\"Slot\": [[5, 6], [7, 8]]}");
        BackpackControlConfig.generateModDefaultConfig("testmod", Map.of("Slot", List.of(new int[]{1, 2})));
        assertEquals(7, BackpackControlConfig.get(Slot.class).get(1)[0]);
        // Broken JSON makes Gson throw a JsonParseException, which generate catches before loading
        // the new defaults [3, 4].
        Files.writeString(file, "{ not json");
        BackpackControlConfig.generateModDefaultConfig("testmod", Map.of("Slot", List.of(new int[]{3, 4})));
        assertEquals(3, BackpackControlConfig.get(Slot.class).get(0)[0]);
    }
}
