// Stand-in for Tom's Storage's StoredItemStack (old packages): the new packages' one under its old name.
package com.tom.storagemod.util;

import net.minecraft.class_1799;

public class StoredItemStack extends com.tom.storagemod.inventory.StoredItemStack {
    public StoredItemStack(class_1799 stack) {
        super(stack);
    }

    public StoredItemStack(class_1799 stack, long count) {
        super(stack, count);
    }
}
