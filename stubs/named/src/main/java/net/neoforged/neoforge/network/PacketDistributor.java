// Stand-in for NeoForge's PacketDistributor: a loopback to the integrated server's handler, at once.
package net.neoforged.neoforge.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    /** Client to server: the server side is the player the client joined as (integrated server). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sendToServer(CustomPacketPayload first, CustomPacketPayload... rest) {
        Player player = Minecraft.getInstance().player;
        List<CustomPacketPayload> all = new ArrayList<>(List.of(first));
        all.addAll(List.of(rest));
        for (CustomPacketPayload payload : all) {
            IPayloadHandler handler = NetworkRegistry.SERVER.get(payload.type().id());
            if (handler == null) throw new IllegalStateException("no handler for payload " + payload.type().id());
            handler.handle(payload, () -> player);
        }
    }
}
