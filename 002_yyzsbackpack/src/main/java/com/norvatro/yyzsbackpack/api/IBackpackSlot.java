/*
 * One stack that a provider exposes, read with getStack and replaced with setStack.
 */
package com.norvatro.yyzsbackpack.api;

import net.minecraft.world.item.ItemStack;

public interface IBackpackSlot {
    ItemStack getStack();

    void setStack(ItemStack stack);
}
