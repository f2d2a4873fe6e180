// Stand-in for Minecraft's PlayerInventory (class_1661): main, armor and offhand, indexed in that order.
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547;
    public final class_2371<class_1799> field_7548;
    public final class_2371<class_1799> field_7544;
    private final List<class_2371<class_1799>> field_7543;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        this.field_7547 = class_2371.method_10213(36, class_1799.field_8037);
        this.field_7548 = class_2371.method_10213(4, class_1799.field_8037);
        this.field_7544 = class_2371.method_10213(1, class_1799.field_8037);
        this.field_7543 = List.of(field_7547, field_7548, field_7544);
        this.field_7546 = player;
    }

    private class_2371<class_1799> compartment(int[] slot) {
        for (class_2371<class_1799> list : field_7543) {
            if (slot[0] < list.size()) {
                return list;
            }
            slot[0] -= list.size();
        }
        return null;
    }

    @Override
    public int method_5439() {
        return field_7547.size() + field_7548.size() + field_7544.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        int[] i = {slot};
        class_2371<class_1799> list = compartment(i);
        return list == null ? class_1799.field_8037 : list.get(i[0]);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        int[] i = {slot};
        class_2371<class_1799> list = compartment(i);
        if (list != null) {
            list.set(i[0], stack);
        }
    }
}
