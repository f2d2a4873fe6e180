/*
 * Sends a deposit-or-withdraw direction and a MoveMode from client to server; the two fields match
 * the toContainer and mode arguments of BackpackMenuHelper.controlMove. CODEC pairs write and
 * read, and method_56479 returns TYPE.
 */
package com.norvatro.yyzsbackpack.network.packets.control;

import com.norvatro.yyzsbackpack.api.enums.MoveMode;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * A control button: deposit into (toContainer) or withdraw from the container, per mode.
 */
public record ControlC2SPacket(boolean toContainer, MoveMode mode) implements class_8710 {
    public static final class_2960 ID = class_2960.method_60655("yyzsbackpack", "control");
    public static final class_8710.class_9154<ControlC2SPacket> TYPE = new class_8710.class_9154<>(ID);
    public static final class_9139<class_2540, ControlC2SPacket> CODEC = class_9139.method_56437(ControlC2SPacket::write, ControlC2SPacket::read);

    public static void write(class_2540 buf, ControlC2SPacket packet) {
        // The boolean is written before the enum and read back in the same order; changing the
        // order on only one side would misread the payload.
        buf.writeBoolean(packet.toContainer());
        buf.method_10817(packet.mode());
    }

    public static ControlC2SPacket read(class_2540 buf) {
        return new ControlC2SPacket(buf.readBoolean(), buf.method_10818(MoveMode.class));
    }

    @Override
    public class_8710.class_9154<ControlC2SPacket> method_56479() {
        return TYPE;
    }
}
