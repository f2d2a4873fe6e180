/*
 * Adds backpack state to every AbstractContainerMenu through IBackpackMenu: the index of the first
 * backpack slot in the menu, and a visibility flag. It also exposes the menu's protected
 * moveItemStackTo, so code outside the menu, such as the storage compat handlers, can merge a
 * stack into a range of slots.
 */
package com.norvatro.yyzsbackpack.mixin;

import com.norvatro.yyzsbackpack.api.IBackpackMenu;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin implements IBackpackMenu {
    /**
     * Stays -1 until backpack slots are added to this menu.
     */
    @Unique
    private int yyzsbackpack$backpackSlotStart = -1;
    @Unique
    private boolean yyzsbackpack$backpackVisible;

    @Shadow
    protected abstract boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection);

    /**
     * The vanilla merge shrinks the given stack by the amount it places and returns whether
     * anything moved.
     */
    @Override
    public boolean yyzsbackpack$moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        return moveItemStackTo(stack, startIndex, endIndex, reverseDirection);
    }

    @Override
    public int yyzsbackpack$getBackpackSlotStart() {
        return yyzsbackpack$backpackSlotStart;
    }

    @Override
    public void yyzsbackpack$setBackpackSlotStart(int start) {
        yyzsbackpack$backpackSlotStart = start;
    }

    @Override
    public boolean yyzsbackpack$isBackpackVisible() {
        return yyzsbackpack$backpackVisible;
    }

    @Override
    public void yyzsbackpack$setBackpackVisible(boolean visible) {
        yyzsbackpack$backpackVisible = visible;
    }
}
