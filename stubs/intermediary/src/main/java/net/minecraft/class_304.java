// Stand-in for Minecraft's KeyBinding (class_304): translation key and code.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final int code;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        // The game keeps the type and category, but this stub drops them.
        this.translationKey = translationKey;
        this.code = code;
    }

    public String method_1431() {
        return translationKey;
    }

    public int getCode() {
        return code;
    }
}
