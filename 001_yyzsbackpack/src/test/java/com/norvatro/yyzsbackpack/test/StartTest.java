/*
 * Boots the fixture and checks what the Fabric entrypoints register: the four backpack items,
 * network receivers on both sides, one reload listener per resource type, and the config files. It
 * also checks the key bindings, the dye colour provider and the answers BackpackHelperImpl gives.
 * boot() returns a text report, which the first test searches and also passes as its failure
 * message.
 */
package com.norvatro.yyzsbackpack.test;

import static com.norvatro.yyzsbackpack.test.GameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.client.key.BackpackKeyBinding;
import com.norvatro.yyzsbackpack.fabric.BackpackFabric;
import com.norvatro.yyzsbackpack.fabric.BackpackHelperImpl;
import com.norvatro.yyzsbackpack.network.packets.MaterialSyncS2CPacket;
import com.norvatro.yyzsbackpack.network.packets.control.ControlC2SPacket;
import com.norvatro.yyzsbackpack.network.packets.control.QuickMoveC2SPacket;

import java.nio.file.Files;
import java.util.Arrays;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

import standin.loader.Loader;

class StartTest {
    @Test
    void entrypointsRegisterItemsReceiversListenersAndConfigs() {
        String report = boot();
        assertTrue(report.contains("main entrypoint: com.norvatro.yyzsbackpack.fabric.BackpackFabric"), report);
        assertTrue(report.contains("client entrypoint: com.norvatro.yyzsbackpack.BackpackClient"), report);
        for (String type : new String[]{"iron", "gold", "diamond", "netherite"}) {
            // Each of the four types must be found in class_7923.field_41178 under
            // yyzsbackpack:<type>_backpack.
            assertNotNull(class_7923.field_41178.method_10223(class_2960.method_60655("yyzsbackpack", type + "_backpack")));
        }
        assertTrue(ServerPlayNetworking.hasReceiver(QuickMoveC2SPacket.ID) && ServerPlayNetworking.hasReceiver(ControlC2SPacket.ID));
        assertTrue(ClientPlayNetworking.hasReceiver(MaterialSyncS2CPacket.ID));
        // Listener index 0 must be the mod's own for each resource type: backpack materials on
        // one, client backpack data on the other.
        assertEquals("yyzsbackpack:backpack_materials", ResourceManagerHelper.get(class_3264.field_14190).getListeners().get(0).getFabricId().toString());
        assertEquals("yyzsbackpack:client_backpack_data", ResourceManagerHelper.get(class_3264.field_14188).getListeners().get(0).getFabricId().toString());
        assertTrue(configWritten("control/minecraft"));
        assertTrue(Files.exists(Loader.configDir().resolve("yyzsbackpack.json")));
    }

    @Test
    void optionsGetTheTwoKeysOnce() {
        boot();
        class_315 options = new class_315();
        // KEY_OPEN must appear exactly once in the options' key array, while KEY_SORT only needs
        // to be present.
        assertEquals(1, Arrays.stream(options.field_1839).filter(k -> k == BackpackKeyBinding.KEY_OPEN).count());
        assertTrue(Arrays.asList(options.field_1839).contains(BackpackKeyBinding.KEY_SORT));
        assertEquals(66, BackpackKeyBinding.KEY_OPEN.getCode());
        int length = options.field_1839.length;
        // Calling method_1636 must not grow the array, so the keys are never appended a second
        // time.
        options.method_1636();
        assertEquals(length, options.field_1839.length);
    }

    @Test
    void backpacksTakeTheirDyedColourOnTheBaseLayer() {
        boot();
        class_325 colors = class_325.createDefault(new class_324());
        class_1799 gold = new class_1799(BackpackFabric.GOLD_BACKPACK);
        // An undyed gold backpack gets the default colour on layer 0. Dyeing it 0x3366CC returns
        // that colour with full alpha 0xFF added, while layer 1 stays -1 (untinted).
        assertEquals(-6265536, colors.method_1704(gold, 0));
        gold.method_57379(class_9334.field_49644, new class_9282(0x3366CC, true));
        assertEquals(0xFF3366CC, colors.method_1704(gold, 0));
        assertEquals(-1, colors.method_1704(gold, 1));
        // Undyed netherite gets the same default colour, and a non-backpack stack gets -1 on layer
        // 0.
        assertEquals(-6265536, colors.method_1704(new class_1799(BackpackFabric.NETHERITE_BACKPACK), 0));
        assertEquals(-1, colors.method_1704(new class_1799(class_1802.field_8600), 0));
    }

    @Test
    void platformAnswersModsBackpackContainerIndexAndConfigFolder() {
        assertTrue(BackpackHelperImpl.isModLoaded("trinkets"));
        assertFalse(BackpackHelperImpl.isModLoaded("no_such_mod"));
        class_746 player = join();
        // With nothing worn, the result is an empty stack rather than null; after wear, the very
        // same stack instance comes back.
        assertTrue(BackpackHelperImpl.getEquipped(player).method_7960());
        class_1799 backpack = wear(player, BackpackFabric.DIAMOND_BACKPACK);
        assertSame(backpack, BackpackHelperImpl.getEquipped(player));
        assertSame(player.method_31548(), BackpackHelperImpl.getContainer(player));
        assertEquals(90, BackpackHelperImpl.getIndex(player));
        assertEquals(Loader.configDir(), BackpackHelperImpl.getConfigDirectory());
    }
}
