// Stand-in for Forge's SimpleChannel: messages by class; sendToServer encodes and decodes one, a loopback to the integrated server.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, BiConsumer<Object, Supplier<NetworkEvent.Context>>> handlers = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    /**
     * The index is ignored here, unlike Forge, which uses it as the message's discriminator.
     * Registering the same class again replaces its handler.
     */
    @SuppressWarnings("unchecked")
    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        handlers.put(messageType, (message, context) -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept((M) message, buf);
            handler.accept(decoder.apply(buf), context);
        });
    }

    public <M> void sendToServer(M message) {
        BiConsumer<Object, Supplier<NetworkEvent.Context>> handler = handlers.get(message.getClass());
        if (handler == null) throw new IllegalStateException("no handler for " + message.getClass().getName() + " on " + name);
        NetworkEvent.Context context = new NetworkEvent.Context((ServerPlayer) Minecraft.getInstance().player);
        handler.accept(message, () -> context);
    }
}
