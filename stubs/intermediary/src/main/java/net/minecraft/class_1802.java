// Stand-in for Minecraft's Items (class_1802): air and a few plain items.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = item("air", 64);
    public static final class_1792 field_20391 = item("stone", 64);
    public static final class_1792 field_8831 = item("dirt", 64);
    public static final class_1792 field_8600 = item("stick", 64);
    public static final class_1792 field_8477 = item("diamond", 64);
    public static final class_1792 field_8118 = item("oak_planks", 64);
    public static final class_1792 field_8279 = item("apple", 64);

    private static class_1792 item(String name, int max) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name),
                new class_1792(new class_1792.class_1793().method_7889(max)));
    }
}
