package com.norvatro.yyzsbackpack;

import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;
import com.norvatro.yyzsbackpack.test.NamedFixtures;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.Slot;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

class StartTest {
    // 2a: the NeoForge start registers the items, the payload handlers and the default configs
    @Test
    void startRegistersItemsPayloadsAndConfigs() {
        String report = NamedFixtures.boot();
        assertTrue(report.contains("@Mod yyzsbackpack: " + BackpackNeoForge.class.getName()), report);
        assertSame(BackpackNeoForge.NETHERITE_BACKPACK, BuiltInRegistries.ITEM.get(Backpack.id("netherite_backpack")));
        assertEquals(27, BackpackNeoForge.IRON_BACKPACK.getBackpackType().getSize());
        assertTrue(NetworkRegistry.SERVER.containsKey(Backpack.id("quick_move")));
        assertTrue(NetworkRegistry.SERVER.containsKey(Backpack.id("control")));
        assertTrue(Files.exists(FMLPaths.CONFIGDIR.get().resolve("yyzsbackpack/control/minecraft.json")));
        assertEquals(2, BackpackControlConfig.get(net.minecraft.client.gui.screens.inventory.ContainerScreen.class).size());
    }

    // config files: defaults written once, a player's edit wins, a broken file falls back to the defaults
    @Test
    void configFilesKeepEditsAndSurviveMistakes() throws Exception {
        NamedFixtures.boot();
        var file = FMLPaths.CONFIGDIR.get().resolve("yyzsbackpack/control/testmod.json");
        Files.deleteIfExists(file);
        BackpackControlConfig.generateModDefaultConfig("testmod", Map.of("Slot", List.of(new int[]{1, 2})));
        assertEquals(2, BackpackControlConfig.get(Slot.class).get(0)[1]);
        Files.writeString(file, "{\"Slot\": [[5, 6], [7, 8]]}");
        BackpackControlConfig.generateModDefaultConfig("testmod", Map.of("Slot", List.of(new int[]{1, 2})));
        assertEquals(7, BackpackControlConfig.get(Slot.class).get(1)[0]);
        Files.writeString(file, "{ not json");
        BackpackControlConfig.generateModDefaultConfig("testmod", Map.of("Slot", List.of(new int[]{3, 4})));
        assertEquals(3, BackpackControlConfig.get(Slot.class).get(0)[0]);
    }
}
