/*
 * Registers a client-side receiver that passes the sizes map of each incoming
 * MaterialSyncS2CPacket to BackpackMaterialManager.applyClient; register must run before the first
 * such packet arrives.
 */
package com.norvatro.yyzsbackpack.network.handler;

import com.norvatro.yyzsbackpack.data.BackpackMaterialManager;
import com.norvatro.yyzsbackpack.network.packets.MaterialSyncS2CPacket;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class ClientPacketHandler {
    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(MaterialSyncS2CPacket.TYPE, (packet, context) -> BackpackMaterialManager.applyClient(packet.sizes()));
    }
}
