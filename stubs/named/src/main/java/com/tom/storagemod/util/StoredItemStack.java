// Stand-in for Tom's Storage 1.20's StoredItemStack (old `util` package): as the new one.
package com.tom.storagemod.util;

import net.minecraft.world.item.ItemStack;

public class StoredItemStack extends com.tom.storagemod.inventory.StoredItemStack {
    public StoredItemStack(ItemStack stack) {
        super(stack);
    }

    public StoredItemStack(ItemStack stack, long quantity) {
        super(stack, quantity);
    }
}
