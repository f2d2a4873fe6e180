/*
 * After each of the listed menus finishes its constructor, scans its slots in order for the first
 * one backed by a class_1661 and passes the menu and that object to
 * BackpackMenuHelper.addBackpackSlotsIfPresent, so backpack slots are appended after the menu's
 * own.
 */
package com.norvatro.yyzsbackpack.mixin;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1708;
import net.minecraft.class_1714;
import net.minecraft.class_1720;
import net.minecraft.class_1735;
import net.minecraft.class_3917;
import net.minecraft.class_8881;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Backpack slots in the game's chest, crafting table, crafter, furnace and brewing stand menus.
 */
@Mixin({class_1707.class, class_1714.class, class_8881.class, class_1720.class, class_1708.class})
public abstract class GameMenusMixin extends class_1703 {
    // Mixin does not merge this constructor into the targets; it exists only so the class compiles
    // against class_1703.
    protected GameMenusMixin(class_3917<?> type, int syncId) {
        super(type, syncId);
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    private void yyzsbackpack$addBackpackSlots(CallbackInfo ci) {
        for (class_1735 slot : field_7761) {
            if (slot.field_7871 instanceof class_1661 inventory) {
                BackpackMenuHelper.addBackpackSlotsIfPresent(this, inventory);
                // Stops at the first match so the helper runs once per menu.
                return;
            }
        }
    }
}
