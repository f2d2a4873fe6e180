/*
 * Carries a map of names to sizes from server to client. CODEC pairs write and read, and
 * method_56479 returns TYPE so the networking layer finds that codec for this payload.
 */
package com.norvatro.yyzsbackpack.network.packets;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * The server's backpack material sizes, sent to a joining player.
 */
public record MaterialSyncS2CPacket(Map<String, Integer> sizes) implements class_8710 {
    public static final class_2960 ID = class_2960.method_60655("yyzsbackpack", "material_sync");
    public static final class_8710.class_9154<MaterialSyncS2CPacket> TYPE = new class_8710.class_9154<>(ID);
    public static final class_9139<class_2540, MaterialSyncS2CPacket> CODEC = class_9139.method_56437(MaterialSyncS2CPacket::write, MaterialSyncS2CPacket::read);

    /**
     * The wire format is an int count, then a string and an int for each entry; for example, a map
     * with "a" mapped to 27 is written as 1, "a", 27.
     */
    public static void write(class_2540 buf, MaterialSyncS2CPacket packet) {
        buf.writeInt(packet.sizes().size());
        packet.sizes().forEach((type, size) -> {
            buf.method_10814(type);
            buf.writeInt(size);
        });
    }

    public static MaterialSyncS2CPacket read(class_2540 buf) {
        Map<String, Integer> sizes = new HashMap<>();
        // Reads as many entries as the count says into a new HashMap; a count of zero or less
        // yields an empty map.
        for (int i = buf.readInt(); i > 0; i--) {
            sizes.put(buf.method_19772(), buf.readInt());
        }
        return new MaterialSyncS2CPacket(sizes);
    }

    @Override
    public class_8710.class_9154<MaterialSyncS2CPacket> method_56479() {
        return TYPE;
    }
}
