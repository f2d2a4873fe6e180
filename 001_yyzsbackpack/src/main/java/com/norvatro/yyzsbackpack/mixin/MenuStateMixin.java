/*
 * Adds two per-menu fields for backpack state to every class_1703 and forwards
 * yyzsbackpack$moveItemStackTo to the menu's protected method_7616, so outside helpers can move a
 * stack into a slot range through the menu itself.
 */
package com.norvatro.yyzsbackpack.mixin;

import com.norvatro.yyzsbackpack.api.IBackpackMenu;
import com.norvatro.yyzsbackpack.base.BackpackMenu;

import net.minecraft.class_1703;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1703.class)
public abstract class MenuStateMixin implements IBackpackMenu, BackpackMenu {
    /**
     * -1 marks a menu with no backpack slots yet; otherwise it is the menu index of the first one.
     */
    @Unique
    private int yyzsbackpack$backpackSlotStart = -1;

    /**
     * False until a caller sets it.
     */
    @Unique
    private boolean yyzsbackpack$backpackVisible;

    @Shadow
    protected abstract boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast);

    @Override
    public boolean yyzsbackpack$moveItemStackTo(class_1799 stack, int start, int end, boolean reverse) {
        return method_7616(stack, start, end, reverse);
    }

    @Override
    public void setBackpackVisible(boolean visible) {
        yyzsbackpack$backpackVisible = visible;
    }

    @Override
    public boolean isBackpackVisible() {
        return yyzsbackpack$backpackVisible;
    }

    @Override
    public int getBackpackSlotStart() {
        return yyzsbackpack$backpackSlotStart;
    }

    @Override
    public void setBackpackSlotStart(int start) {
        yyzsbackpack$backpackSlotStart = start;
    }
}
