// Stand-in for NeoForge's PacketDistributor: a loopback to the integrated server's handler, at once.
package net.neoforged.neoforge.network;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    /** Client to server: the server side is the player the client joined as (integrated server). */
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(NetworkRegistry.SERVER, Minecraft.getInstance().player, payload, payloads);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(NetworkRegistry.CLIENT, player, payload, payloads);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(Map<ResourceLocation, IPayloadHandler<?>> handlers, Player player, CustomPacketPayload first, CustomPacketPayload[] rest) {
        CustomPacketPayload[] all = new CustomPacketPayload[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        for (CustomPacketPayload payload : all) {
            IPayloadHandler handler = handlers.get(payload.type().id());
            if (handler == null) throw new IllegalStateException("no handler for payload " + payload.type().id());
            handler.handle(payload, () -> player);
        }
    }
}
