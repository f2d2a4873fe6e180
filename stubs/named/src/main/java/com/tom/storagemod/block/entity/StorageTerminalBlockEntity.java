// Stand-in for Tom's Storage's storage terminal block entity: stores stacks by type up to a total item capacity.
package com.tom.storagemod.block.entity;

import com.tom.storagemod.inventory.StoredItemStack;
import com.tom.storagemod.inventory.TerminalItemStack;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

public class StorageTerminalBlockEntity {
    private final long capacity;
    private final Map<StoredItemStack, StoredItemStack> items = new LinkedHashMap<>();

    public StorageTerminalBlockEntity(long capacity) {
        this.capacity = capacity;
    }

    public Map<StoredItemStack, TerminalItemStack> getStacks() {
        Map<StoredItemStack, TerminalItemStack> stacks = new LinkedHashMap<>();
        for (StoredItemStack s : items.values()) stacks.put(s, new TerminalItemStack(s));
        return stacks;
    }

    public long count(ItemStack type) {
        StoredItemStack s = items.get(new StoredItemStack(type, 0));
        return s == null ? 0 : s.getQuantity();
    }

    /** Stores what fits; returns the rest, null when all fit. */
    public StoredItemStack pushStack(StoredItemStack stack) {
        long total = items.values().stream().mapToLong(StoredItemStack::getQuantity).sum();
        long fit = Math.max(0, Math.min(stack.getQuantity(), capacity - total));
        if (fit > 0) items.computeIfAbsent(stack, k -> new StoredItemStack(k.getStack(), 0)).grow(fit);
        return fit == stack.getQuantity() ? null : new StoredItemStack(stack.getStack(), stack.getQuantity() - fit);
    }

    /** Takes up to max of that type; null when there is none. */
    public StoredItemStack pullStack(StoredItemStack stack, long max) {
        StoredItemStack have = items.get(stack);
        long n = have == null ? 0 : Math.min(max, have.getQuantity());
        if (n <= 0) return null;
        have.grow(-n);
        if (have.getQuantity() == 0) items.remove(stack);
        return new StoredItemStack(have.getStack(), n);
    }

    /** Stores the stack; what does not fit would drop into the world. */
    public void pushOrDrop(ItemStack stack) {
        if (!stack.isEmpty()) pushStack(new StoredItemStack(stack));
        stack.setCount(0);
    }
}
