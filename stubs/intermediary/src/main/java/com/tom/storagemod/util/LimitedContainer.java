// Stand-in for Tom's Storage's LimitedContainer: a container whose slots hold at most a set number of items.
package com.tom.storagemod.util;

import net.minecraft.class_1277;

public class LimitedContainer extends class_1277 {
    private final int limit;

    public LimitedContainer(int size, int limit) {
        super(size);
        this.limit = limit;
    }

    @Override
    public int method_5444() {
        return limit;
    }
}
