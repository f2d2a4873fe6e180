// Stand-in for Tom's Storage 1.20's storage terminal block entity (old `tile` package): the new one's storage.
package com.tom.storagemod.tile;

import com.tom.storagemod.util.StoredItemStack;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

public class StorageTerminalBlockEntity {
    public final com.tom.storagemod.block.entity.StorageTerminalBlockEntity store;

    public StorageTerminalBlockEntity(long capacity) {
        store = new com.tom.storagemod.block.entity.StorageTerminalBlockEntity(capacity);
    }

    public Map<StoredItemStack, Long> getStacks() {
        Map<StoredItemStack, Long> stacks = new LinkedHashMap<>();
        store.getStacks().keySet().forEach(s -> stacks.put(wrap(s), s.getQuantity()));
        return stacks;
    }

    public StoredItemStack pushStack(StoredItemStack stack) {
        return wrap(store.pushStack(stack));
    }

    public StoredItemStack pullStack(StoredItemStack stack, long max) {
        return wrap(store.pullStack(stack, max));
    }

    public void pushOrDrop(ItemStack stack) {
        store.pushOrDrop(stack);
    }

    private static StoredItemStack wrap(com.tom.storagemod.inventory.StoredItemStack s) {
        return s == null ? null : new StoredItemStack(s.getStack(), s.getQuantity());
    }
}
