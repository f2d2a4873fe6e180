// Stand-in for Minecraft's SimpleInventory (class_1277): a plain list of stacks.
package net.minecraft;

public class class_1277 implements class_1263 {
    public final class_2371<class_1799> field_5828;

    public class_1277(int size) {
        this.field_5828 = class_2371.method_10213(size, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return field_5828.size();
    }

    @Override
    public boolean method_5442() {
        return field_5828.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return field_5828.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 split = field_5828.get(slot).method_7971(amount);
        method_5431();
        return split;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return field_5828.set(slot, class_1799.field_8037);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        field_5828.set(slot, stack);
        method_5431();
    }

    @Override
    public void method_5448() {
        field_5828.replaceAll(s -> class_1799.field_8037);
    }
}
