// Stand-in for Tom's Storage's LimitedContainer: a container whose slots hold at most `limit` items each.
package com.tom.storagemod.util;

import net.minecraft.world.SimpleContainer;

public class LimitedContainer extends SimpleContainer {
    private final int limit;

    public LimitedContainer(int size, int limit) {
        super(size);
        this.limit = limit;
    }

    @Override
    public int getMaxStackSize() {
        return limit;
    }
}
