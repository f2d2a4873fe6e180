/*
 * When the tag item filter menu's two-argument constructor returns, the menu and its pi argument
 * are passed to BackpackMenuHelper.addBackpackSlotsIfPresent. The mixin is applied only when the
 * toms_storage mod is loaded.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.filter;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.gui.TagItemFilterMenu;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import net.minecraft.class_1661;
import net.minecraft.class_1703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin for Tom's Storage TagItemFilterMenu to add backpack slots.
 */
@IfModLoaded("toms_storage")
@Mixin(TagItemFilterMenu.class)
public class TagItemFilterMenuMixin {

    /**
     * With remap off, the raw descriptor must match the runtime constructor exactly. RETURN means
     * the menu has finished building its own slots first.
     */
    @Inject(method = "<init>(ILnet/minecraft/class_1661;)V", at = @At("RETURN"), remap = false)
    private void addSlots(int id, class_1661 pi, CallbackInfo ci) {
        BackpackMenuHelper.addBackpackSlotsIfPresent((class_1703) (Object) this, pi);
    }
}
