// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload id, per direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B extends class_2540> {
    private static final PayloadTypeRegistry<class_2540> C2S = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<class_2540> S2C = new PayloadTypeRegistry<>();
    private final Map<class_2960, class_9139<? super B, ? extends class_8710>> codecs = new HashMap<>();

    public static PayloadTypeRegistry<class_2540> playC2S() {
        return C2S;
    }

    public static PayloadTypeRegistry<class_2540> playS2C() {
        return S2C;
    }

    public <T extends class_8710> class_8710.class_9154<T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (codecs.putIfAbsent(id.id(), codec) != null) {
            throw new IllegalArgumentException("Packet type " + id.id() + " is already registered");
        }
        return id;
    }

    public class_9139<? super B, ? extends class_8710> get(class_2960 id) {
        return codecs.get(id);
    }
}
