/*
 * Carries one menu slot index from client to server as a single int, encoded by write and decoded
 * by read through CODEC. BackpackMenuHelper.quickMove takes such an index and returns false for
 * one outside the open menu's slot list or for an empty slot.
 */
package com.norvatro.yyzsbackpack.network.packets.control;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Alt + left click on a slot: moves that slot's stack to the other side of the menu.
 */
public record QuickMoveC2SPacket(int slotIndex) implements class_8710 {
    public static final class_2960 ID = class_2960.method_60655("yyzsbackpack", "quick_move");
    public static final class_8710.class_9154<QuickMoveC2SPacket> TYPE = new class_8710.class_9154<>(ID);
    public static final class_9139<class_2540, QuickMoveC2SPacket> CODEC = class_9139.method_56437(QuickMoveC2SPacket::write, QuickMoveC2SPacket::read);

    public static void write(class_2540 buf, QuickMoveC2SPacket packet) {
        buf.writeInt(packet.slotIndex());
    }

    public static QuickMoveC2SPacket read(class_2540 buf) {
        return new QuickMoveC2SPacket(buf.readInt());
    }

    @Override
    public class_8710.class_9154<QuickMoveC2SPacket> method_56479() {
        return TYPE;
    }
}
