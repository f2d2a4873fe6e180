// Stand-in for Accessories' AccessoriesBasedSlot: a menu slot over an entity's accessory container.
package io.wispforest.accessories.api.menu;

import net.minecraft.class_1263;
import net.minecraft.class_1309;
import net.minecraft.class_1735;

public class AccessoriesBasedSlot extends class_1735 {
    public final class_1309 entity;

    public AccessoriesBasedSlot(class_1309 entity, class_1263 container, int index, int x, int y) {
        super(container, index, x, y);
        this.entity = entity;
    }
}
