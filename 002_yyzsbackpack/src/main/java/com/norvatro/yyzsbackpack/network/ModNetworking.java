package com.norvatro.yyzsbackpack.network;

import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.network.packets.control.ControlC2SPacket;
import com.norvatro.yyzsbackpack.network.packets.control.QuickMoveC2SPacket;

import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {
    /** The Forge-era channel (used by the Forge files), with the same handlers as the NeoForge payloads of BackpackNeoForge. */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(Backpack.id("main"), () -> "1", "1"::equals, "1"::equals);

    static {
        CHANNEL.registerMessage(0, QuickMoveC2SPacket.class, QuickMoveC2SPacket::write, QuickMoveC2SPacket::new, QuickMoveC2SPacket::handle);
        CHANNEL.registerMessage(1, ControlC2SPacket.class, ControlC2SPacket::write, ControlC2SPacket::new, ControlC2SPacket::handle);
    }
}
