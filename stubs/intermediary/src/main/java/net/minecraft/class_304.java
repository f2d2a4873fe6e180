// Stand-in for Minecraft's KeyBinding (class_304): translation key, key type, code, category.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private final String category;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
    }

    public String method_1431() {
        return translationKey;
    }

    public int getCode() {
        return code;
    }
}
