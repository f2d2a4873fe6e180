// Stand-in for Tom's Storage's StorageTerminalBlockEntity (old packages): the new one, with the old packages' stacks.
package com.tom.storagemod.tile;

import com.tom.storagemod.util.StoredItemStack;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1799;

public class StorageTerminalBlockEntity {
    private final com.tom.storagemod.block.entity.StorageTerminalBlockEntity terminal;

    public StorageTerminalBlockEntity(int slots) {
        this.terminal = new com.tom.storagemod.block.entity.StorageTerminalBlockEntity(slots);
    }

    public Map<StoredItemStack, Long> getStacks() {
        Map<StoredItemStack, Long> stacks = new LinkedHashMap<>();
        terminal.getStacks().keySet().forEach(s -> stacks.put(old(s), s.getQuantity()));
        return stacks;
    }

    public StoredItemStack pushStack(StoredItemStack stack) {
        return old(terminal.pushStack(stack));
    }

    public StoredItemStack pullStack(StoredItemStack stack, long max) {
        return old(terminal.pullStack(stack, max));
    }

    public void pushOrDrop(class_1799 stack) {
        terminal.pushOrDrop(stack);
    }

    private static StoredItemStack old(com.tom.storagemod.inventory.StoredItemStack stack) {
        return stack == null ? null : new StoredItemStack(stack.getStack(), stack.getQuantity());
    }
}
