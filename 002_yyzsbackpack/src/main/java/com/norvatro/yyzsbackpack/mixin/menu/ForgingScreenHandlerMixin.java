/*
 * Hooks the end of the class_4861 constructor to add backpack slots to the menu and mark the
 * backpack as shown.
 */
package com.norvatro.yyzsbackpack.mixin.menu;

import com.norvatro.yyzsbackpack.base.BackpackMenu;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_3914;
import net.minecraft.class_3917;
import net.minecraft.class_4861;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4861.class)
public abstract class ForgingScreenHandlerMixin extends class_1703 {
    /**
     * Forwards to class_1703 so this extending class compiles.
     */
    protected ForgingScreenHandlerMixin(@Nullable class_3917<?> menuType, int syncId) {
        super(menuType, syncId);
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    private void addSlots(class_3917<?> menuType, int syncId, class_1661 inventory, class_3914 containerLevelAccess, CallbackInfo ci) {
        // Runs at RETURN, after the target constructor's body, so backpack slots follow the
        // target's own; the menu, cast to BackpackMenu, is then marked visible unconditionally.
        BackpackMenuHelper.addBackpackSlotsIfPresent(this, inventory);
        ((BackpackMenu) this).setBackpackVisible(true);
    }
}
