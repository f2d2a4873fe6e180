/*
 * Carries a direction flag and a MoveMode from client to server, where
 * BackpackMenuHelper.controlMove performs the move. The mode travels as its enum ordinal in a
 * VarInt, so client and server need the same MoveMode order, and an ordinal out of range makes the
 * read throw ArrayIndexOutOfBoundsException. One handle overload serves the NeoForge payload
 * system and the other the Forge SimpleChannel. Each queues the move on the server thread instead
 * of running it on the network thread.
 */
package com.norvatro.yyzsbackpack.network.packets.control;

import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.api.enums.MoveMode;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * A control button: the server moves stacks between the player side and the container side in the given mode.
 */
public record ControlC2SPacket(boolean toContainer, MoveMode mode) implements CustomPacketPayload {
    public static final Type<ControlC2SPacket> TYPE = new Type<>(Backpack.id("control"));
    public static final StreamCodec<FriendlyByteBuf, ControlC2SPacket> STREAM_CODEC = StreamCodec.ofMember(ControlC2SPacket::write, ControlC2SPacket::new);

    public ControlC2SPacket(FriendlyByteBuf buf) {
        this(buf.readBoolean(), MoveMode.values()[buf.readVarInt()]);
    }

    public void write(FriendlyByteBuf buf) {
        buf.writeBoolean(toContainer);
        buf.writeVarInt(mode.ordinal());
    }

    @Override
    public Type<ControlC2SPacket> type() {
        return TYPE;
    }

    public static void handle(ControlC2SPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> BackpackMenuHelper.controlMove((ServerPlayer) context.player(), packet.toContainer(), packet.mode()));
    }

    public static void handle(ControlC2SPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> BackpackMenuHelper.controlMove(context.get().getSender(), packet.toContainer(), packet.mode()));
        // The message is marked as handled immediately, while the queued move runs later.
        context.get().setPacketHandled(true);
    }
}
