// Stand-in for NeoForge's PayloadRegistrar: registers the handlers of a mod's payloads.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private final String version;

    public PayloadRegistrar(String version) {
        this.version = version;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, IPayloadHandler<T> handler) {
        NetworkRegistry.SERVER.put(type.id(), handler);
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, IPayloadHandler<T> handler) {
        NetworkRegistry.CLIENT.put(type.id(), handler);
        return this;
    }
}
