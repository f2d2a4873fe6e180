// Stand-in for NeoForge's PayloadRegistrar: registers a mod's payloads, each encoded and decoded by its codec on the way.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec,
                                                                      IPayloadHandler<T> handler) {
        NetworkRegistry.SERVER.put(type.id(), (IPayloadHandler<T>) (payload, context) -> {
            // Unlike NeoForge, nothing crosses a connection; the codec round-trips in memory.
            FriendlyByteBuf buf = new FriendlyByteBuf();
            codec.encode(buf, payload);
            handler.handle(codec.decode(buf), context);
        });
        return this;
    }
}
