/*
 * NeoForge entry point. On construction it registers the four backpack items under names built
 * from their tier and subscribes payload registration to the mod event bus. The items are created
 * once as static fields, and the registry suppliers return those same instances, so the constants
 * are the registered objects. Both client-to-server packets are registered under protocol version
 * "1" with the handle overloads that take an IPayloadContext.
 */
package com.norvatro.yyzsbackpack.neoforge;

import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.item.BackpackItem;
import com.norvatro.yyzsbackpack.item.BackpackType;
import com.norvatro.yyzsbackpack.network.packets.control.ControlC2SPacket;
import com.norvatro.yyzsbackpack.network.packets.control.QuickMoveC2SPacket;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(Backpack.MOD_ID)
public class BackpackNeoForge {
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, Backpack.MOD_ID);
    public static final BackpackItem IRON_BACKPACK = new BackpackItem(BackpackType.IRON, new Item.Properties());
    public static final BackpackItem GOLD_BACKPACK = new BackpackItem(BackpackType.GOLD, new Item.Properties());
    public static final BackpackItem DIAMOND_BACKPACK = new BackpackItem(BackpackType.DIAMOND, new Item.Properties());
    public static final BackpackItem NETHERITE_BACKPACK = new BackpackItem(BackpackType.NETHERITE, new Item.Properties());

    public BackpackNeoForge(IEventBus modEventBus, ModContainer modContainer) {
        for (BackpackItem item : List.of(IRON_BACKPACK, GOLD_BACKPACK, DIAMOND_BACKPACK, NETHERITE_BACKPACK)) {
            // For example, IRON gives "iron_backpack" and NETHERITE gives "netherite_backpack".
            ITEMS.register(item.getBackpackType().name().toLowerCase() + "_backpack", () -> item);
        }
        // The deferred register must be attached to the mod bus before its entries are added
        // during registry events.
        ITEMS.register(modEventBus);
        modEventBus.addListener(RegisterPayloadHandlersEvent.class, BackpackNeoForge::registerPayloads);
    }

    /** Registered here, so that a NeoForge start never loads ModNetworking's Forge channel. */
    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(QuickMoveC2SPacket.TYPE, QuickMoveC2SPacket.STREAM_CODEC, QuickMoveC2SPacket::handle);
        registrar.playToServer(ControlC2SPacket.TYPE, ControlC2SPacket.STREAM_CODEC, ControlC2SPacket::handle);
    }
}
