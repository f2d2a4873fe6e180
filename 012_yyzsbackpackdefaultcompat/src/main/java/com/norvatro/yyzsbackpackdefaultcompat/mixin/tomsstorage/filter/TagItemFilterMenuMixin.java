/*
 * Adds backpack slots to TagItemFilterMenu, only when Tom's Storage is loaded. The helper runs
 * after the menu's constructor has returned, using the player inventory passed to that
 * constructor.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.filter;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.menu.TagItemFilterMenu;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import net.minecraft.class_1661;
import net.minecraft.class_1703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@IfModLoaded("toms_storage")
@Mixin(TagItemFilterMenu.class)
public class TagItemFilterMenuMixin {
    @Inject(method = "<init>(ILnet/minecraft/class_1661;)V", at = @At("RETURN"), remap = false)
    private void addSlots(int wid, class_1661 pinv, CallbackInfo ci) {
        BackpackMenuHelper.addBackpackSlotsIfPresent((class_1703)(Object)this, pinv);
    }
}
