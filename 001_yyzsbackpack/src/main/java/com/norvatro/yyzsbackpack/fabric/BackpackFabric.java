/*
 * Entry point run when the mod starts. It loads the config, registers the four backpack items and
 * the network payloads, attaches handlers that send client requests to the menu helper, and
 * installs the data reload listener for sizes. Each joining player gets the current size table,
 * and every player gets it again after a data pack reload. Its static methods answer where the
 * worn backpack is, depending on whether the dedicated slot is on.
 */
package com.norvatro.yyzsbackpack.fabric;

import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.data.BackpackMaterialManager;
import com.norvatro.yyzsbackpack.fabric.data.BackpackMaterialManagerFabric;
import com.norvatro.yyzsbackpack.item.BackpackItem;
import com.norvatro.yyzsbackpack.item.BackpackType;
import com.norvatro.yyzsbackpack.network.packets.MaterialSyncS2CPacket;
import com.norvatro.yyzsbackpack.network.packets.control.ControlC2SPacket;
import com.norvatro.yyzsbackpack.network.packets.control.QuickMoveC2SPacket;
import com.norvatro.yyzsbackpack.util.BackpackHelper;

import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_7923;

public class BackpackFabric implements ModInitializer {
    /**
     * Each backpack stacks to at most one.
     */
    public static final BackpackItem IRON_BACKPACK = new BackpackItem(BackpackType.IRON, new class_1792.class_1793().method_7889(1));
    public static final BackpackItem GOLD_BACKPACK = new BackpackItem(BackpackType.GOLD, new class_1792.class_1793().method_7889(1));
    public static final BackpackItem DIAMOND_BACKPACK = new BackpackItem(BackpackType.DIAMOND, new class_1792.class_1793().method_7889(1));
    public static final BackpackItem NETHERITE_BACKPACK = new BackpackItem(BackpackType.NETHERITE, new class_1792.class_1793().method_7889(1));

    @Override
    public void onInitialize() {
        // Loaded first, so a missing config file is written at startup rather than on first use.
        Backpack.getConfig();
        for (BackpackItem item : List.of(IRON_BACKPACK, GOLD_BACKPACK, DIAMOND_BACKPACK, NETHERITE_BACKPACK)) {
            // Registered under the type name plus "_backpack", for example
            // yyzsbackpack:iron_backpack.
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(Backpack.MOD_ID, item.getBackpackType().getName() + "_backpack"), item);
        }
        // The payload types are registered before the receivers that handle them and before any
        // send.
        PayloadTypeRegistry.playC2S().register(QuickMoveC2SPacket.TYPE, QuickMoveC2SPacket.CODEC);
        PayloadTypeRegistry.playC2S().register(ControlC2SPacket.TYPE, ControlC2SPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(MaterialSyncS2CPacket.TYPE, MaterialSyncS2CPacket.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(QuickMoveC2SPacket.TYPE,
                (packet, context) -> BackpackMenuHelper.handleQuickMove(context.player(), packet.slotIndex()));
        ServerPlayNetworking.registerGlobalReceiver(ControlC2SPacket.TYPE,
                (packet, context) -> BackpackMenuHelper.handleControl(context.player(), packet.toContainer(), packet.mode()));
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new BackpackMaterialManagerFabric());
        // Sends a snapshot of the current sizes, so a client on this server resolves sizes from
        // the server's data.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> sender.sendPacket(new MaterialSyncS2CPacket(BackpackMaterialManager.getSizes())));
        // Sends the table to all players even when the reload did not succeed; the table then
        // holds whatever the last apply left.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, manager, success) -> PlayerLookup.all(server)
                .forEach(player -> ServerPlayNetworking.send(player, new MaterialSyncS2CPacket(BackpackMaterialManager.getSizes()))));
        // Default control positions for the game's own container screen. A player's edited file
        // takes the place of these.
        BackpackControlConfig.generateModDefaultConfig("minecraft", Map.of("ContainerScreen", List.of(new int[]{178, 18}, new int[]{178, 66})));
        Backpack.LOGGER.info("yyzsbackpack started");
    }

    private static boolean dedicated() {
        return Backpack.getConfig().use_dedicated_slot;
    }

    /**
     * In dedicated mode only a backpack at the dedicated index counts; any other item there gives
     * the empty stack. Otherwise the slot providers are searched.
     */
    public static class_1799 getEquipped(class_1657 player) {
        if (dedicated()) {
            class_1799 stack = player.method_31548().field_7547.get(BackpackHelper.getDedicatedSlot());
            return stack.method_7909() instanceof BackpackItem ? stack : class_1799.field_8037;
        }
        return BackpackSlotHelper.findInProviders(player);
    }

    /**
     * Gives null and -1 without dedicated mode, so callers must check both before indexing.
     */
    public static class_1263 getContainer(class_1657 player) {
        return dedicated() ? player.method_31548() : null;
    }

    public static int getIndex(class_1657 player) {
        return dedicated() ? BackpackHelper.getDedicatedSlot() : -1;
    }
}
