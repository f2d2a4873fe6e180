// Stand-in for NeoForge's PayloadRegistrar: registers the handlers of a mod's payloads.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, IPayloadHandler<T> handler) {
        NetworkRegistry.SERVER.put(type.id(), handler);
        return this;
    }
}
