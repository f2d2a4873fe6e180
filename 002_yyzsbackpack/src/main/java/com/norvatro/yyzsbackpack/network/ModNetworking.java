package com.norvatro.yyzsbackpack.network;

import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.network.packets.control.ControlC2SPacket;
import com.norvatro.yyzsbackpack.network.packets.control.QuickMoveC2SPacket;

import net.minecraftforge.network.simple.SimpleChannel;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ModNetworking {
    /** The Forge-era channel (used by the Forge files), with the same handlers as the NeoForge payloads. */
    public static final SimpleChannel CHANNEL = new SimpleChannel(Backpack.id("main"));

    static {
        CHANNEL.registerMessage(0, QuickMoveC2SPacket.class, QuickMoveC2SPacket::handle);
        CHANNEL.registerMessage(1, ControlC2SPacket.class, ControlC2SPacket::handle);
    }

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(QuickMoveC2SPacket.TYPE, QuickMoveC2SPacket::handle);
        registrar.playToServer(ControlC2SPacket.TYPE, ControlC2SPacket::handle);
    }
}
