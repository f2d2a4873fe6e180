// Stand-in for Minecraft's Slot (class_1735): one container index shown at x/y in a menu.
package net.minecraft;

public class class_1735 {
    private final int field_7875;
    public final class_1263 field_7871;
    public int field_7874;
    public final int field_7873;
    public final int field_7872;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.field_7875 = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public class_1799 method_7677() {
        return field_7871.method_5438(field_7875);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    public void method_7673(class_1799 stack) {
        field_7871.method_5447(field_7875, stack);
        method_7668();
    }

    public boolean method_7680(class_1799 stack) {
        return true;
    }

    public void method_53512(class_1799 stack) {
        method_7673(stack);
    }

    public void method_7668() {
        field_7871.method_5431();
    }

    public int method_7676(class_1799 stack) {
        return Math.min(field_7871.method_5444(), stack.method_7914());
    }

    public void method_7667(class_1657 player, class_1799 stack) {
        method_7668();
    }

    public class_1799 method_7671(int amount) {
        return field_7871.method_5434(field_7875, amount);
    }

    public int method_34266() {
        return field_7875;
    }
}
