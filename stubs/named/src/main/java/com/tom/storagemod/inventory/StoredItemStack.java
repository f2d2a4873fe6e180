// Stand-in for Tom's Storage's StoredItemStack: one item type (a count-1 template) and a long quantity.
package com.tom.storagemod.inventory;

import net.minecraft.world.item.ItemStack;

public class StoredItemStack {
    private final ItemStack stack;
    private long quantity;

    public StoredItemStack(ItemStack stack) {
        this(stack, stack.getCount());
    }

    public StoredItemStack(ItemStack stack, long quantity) {
        this.stack = stack.copyWithCount(1);
        this.quantity = quantity;
    }

    public ItemStack getStack() {
        return stack;
    }

    public long getQuantity() {
        return quantity;
    }

    public void grow(long n) {
        quantity += n;
    }

    public ItemStack getActualStack() {
        return stack.copyWithCount((int) Math.min(quantity, Integer.MAX_VALUE));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StoredItemStack s && ItemStack.isSameItemSameComponents(stack, s.stack);
    }

    @Override
    public int hashCode() {
        return stack.getItem().hashCode();
    }
}
