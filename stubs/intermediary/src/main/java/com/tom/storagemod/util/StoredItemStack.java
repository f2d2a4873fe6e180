// Stand-in for Tom's Storage's StoredItemStack (old packages): one item type and how many of it are stored.
package com.tom.storagemod.util;

import net.minecraft.class_1799;

public class StoredItemStack {
    private final class_1799 stack;
    private final long count;

    public StoredItemStack(class_1799 stack) {
        this(stack, stack.method_7947());
    }

    public StoredItemStack(class_1799 stack, long count) {
        this.stack = stack.method_46651(1);
        this.count = count;
    }

    public class_1799 getStack() {
        return stack;
    }

    public long getQuantity() {
        return count;
    }

    public class_1799 getActualStack() {
        return stack.method_46651((int) count);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StoredItemStack s && class_1799.method_31577(stack, s.stack);
    }

    @Override
    public int hashCode() {
        return stack.method_7909().hashCode();
    }
}
