// Stand-in for Tom's Storage's StorageTerminalBlockEntity: a terminal over a number of slots; push, pull, list stacks.
package com.tom.storagemod.block.entity;

import com.tom.storagemod.inventory.StoredItemStack;
import com.tom.storagemod.inventory.TerminalItemStack;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1799;

public class StorageTerminalBlockEntity {
    private final Map<StoredItemStack, Long> stored = new LinkedHashMap<>();
    private final int slots;

    public StorageTerminalBlockEntity(int slots) {
        this.slots = slots;
    }

    public Map<StoredItemStack, TerminalItemStack> getStacks() {
        Map<StoredItemStack, TerminalItemStack> stacks = new LinkedHashMap<>();
        stored.forEach((k, n) -> stacks.put(new StoredItemStack(k.getStack(), n), new TerminalItemStack()));
        return stacks;
    }

    /**
     * Capacity here is a fixed count of slots, each holding one item type up to its max stack,
     * unlike Tom's Storage, where the terminal fills its connected inventories.
     */
    public StoredItemStack pushStack(StoredItemStack stack) {
        long used = 0;
        for (Map.Entry<StoredItemStack, Long> e : stored.entrySet()) used += (e.getValue() + e.getKey().getStack().method_7914() - 1) / e.getKey().getStack().method_7914();
        long max = stack.getStack().method_7914(), has = stored.getOrDefault(stack, 0L);
        long n = Math.min(stack.getQuantity(), (slots - used) * max + (max - has % max) % max);
        if (n > 0) stored.merge(stack, n, Long::sum);
        return n < stack.getQuantity() ? new StoredItemStack(stack.getStack(), stack.getQuantity() - n) : null;
    }

    public StoredItemStack pullStack(StoredItemStack stack, long max) {
        long n = Math.min(max, stored.getOrDefault(stack, 0L));
        if (n <= 0) return null;
        if (stored.merge(stack, -n, Long::sum) == 0) stored.remove(stack);
        return new StoredItemStack(stack.getStack(), n);
    }

    // what does not fit drops into the world, which is not kept here
    public void pushOrDrop(class_1799 stack) {
        if (!stack.method_7960()) pushStack(new StoredItemStack(stack));
        stack.method_7939(0);
    }
}
