// Stand-in for Minecraft's InputUtil (class_3675): key types and which keys are held down.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3675 {
    private static final Set<Integer> PRESSED = new HashSet<>();

    public static boolean method_15987(long window, int key) {
        return PRESSED.contains(key);
    }

    // the keyboard: a test holds a key down or lets it go
    public static void setKeyPressed(int key, boolean pressed) {
        if (pressed) {
            PRESSED.add(key);
        } else {
            PRESSED.remove(key);
        }
    }

    public enum class_307 {
        field_1668
    }
}
