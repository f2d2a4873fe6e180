// Stand-in for Fabric API's ClientPlayNetworking: client receivers; payloads reach the client player's server twin at once (loopback).
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    public static boolean hasReceiver(class_2960 id) {
        return RECEIVERS.containsKey(id);
    }

    public static void send(class_8710 payload) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            throw new IllegalStateException("Cannot send packets when not in game!");
        }
        // The payload goes to the server-side receiver at once on this thread, after field_7512 is
        // copied onto the server player. Fabric sends it over the connection and handles it later.
        player.server.field_7512 = player.field_7512;
        ServerPlayNetworking.receive(player.server, payload);
    }

    public static void send(class_2960 channel, class_2540 buf) {
        class_9139<? super class_2540, ? extends class_8710> codec = PayloadTypeRegistry.playC2S().get(channel);
        if (codec == null) {
            throw new IllegalArgumentException("Unknown packet type " + channel);
        }
        send(codec.decode(buf));
    }

    // a payload arriving from the server
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().id());
        if (handler != null) {
            handler.receive(payload, () -> class_310.method_1551().field_1724);
        }
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_746 player();
    }
}
