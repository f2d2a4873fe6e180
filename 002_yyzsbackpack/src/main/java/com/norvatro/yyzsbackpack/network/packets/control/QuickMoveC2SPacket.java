/*
 * Sends one menu slot index from client to server as a VarInt, and BackpackMenuHelper.quickMove
 * moves that slot's stack there. The NeoForge handle casts the context's player to ServerPlayer,
 * which holds for a payload registered as play-to-server, while the Forge handle takes the sender.
 * Both defer the move with enqueueWork so that menu and inventory state change on the server's
 * main thread.
 */
package com.norvatro.yyzsbackpack.network.packets.control;

import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Alt + left click on a slot: the server moves that slot's stack to the other side of the menu.
 */
public record QuickMoveC2SPacket(int slotIndex) implements CustomPacketPayload {
    public static final Type<QuickMoveC2SPacket> TYPE = new Type<>(Backpack.id("quick_move"));
    public static final StreamCodec<FriendlyByteBuf, QuickMoveC2SPacket> STREAM_CODEC = StreamCodec.ofMember(QuickMoveC2SPacket::write, QuickMoveC2SPacket::new);

    public QuickMoveC2SPacket(FriendlyByteBuf buf) {
        this(buf.readVarInt());
    }

    public void write(FriendlyByteBuf buf) {
        buf.writeVarInt(slotIndex);
    }

    @Override
    public Type<QuickMoveC2SPacket> type() {
        return TYPE;
    }

    public static void handle(QuickMoveC2SPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> BackpackMenuHelper.quickMove((ServerPlayer) context.player(), packet.slotIndex()));
    }

    public static void handle(QuickMoveC2SPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> BackpackMenuHelper.quickMove(context.get().getSender(), packet.slotIndex()));
        context.get().setPacketHandled(true);
    }
}
