package com.norvatro.yyzsbackpack.api;

import net.minecraft.world.item.ItemStack;

/**
 * Implemented by every menu (core mixin): the menu's own moveItemStackTo and its backpack state.
 */
public interface IBackpackMenu {
    boolean yyzsbackpack$moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection);

    int yyzsbackpack$getBackpackSlotStart();

    void yyzsbackpack$setBackpackSlotStart(int start);

    boolean yyzsbackpack$isBackpackVisible();

    void yyzsbackpack$setBackpackVisible(boolean visible);
}
