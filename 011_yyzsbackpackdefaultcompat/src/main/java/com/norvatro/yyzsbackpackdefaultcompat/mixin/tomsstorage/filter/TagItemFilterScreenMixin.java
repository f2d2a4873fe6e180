/*
 * Hooks the tag item filter screen's method_2389 in two places. After each matching method_25302
 * call inside it, the backpack background, tabs, scrollbar, title and controls are added through
 * BackpackScreenHelper. Once method_2389 returns, the backpack slots are set up. The mixin is
 * applied only when toms_storage is loaded.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.filter;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.gui.TagItemFilterScreen;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;

import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin for Tom's Storage TagItemFilterScreen to add backpack UI elements.
 */
@IfModLoaded("toms_storage")
@Mixin(TagItemFilterScreen.class)
public class TagItemFilterScreenMixin {

    @Inject(method = "method_2389", at = @At("RETURN"))
    private void onExtractBackgroundReturn(CallbackInfo ci) {
        BackpackScreenHelper.setupBackpackSlots((class_465<?>) (Object) this);
    }

    /**
     * With no ordinal, this fires after every method_25302 call in method_2389 that matches this
     * descriptor. Only the background helper receives the mouse position.
     */
    @Inject(method = "method_2389", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_25302(Lnet/minecraft/class_2960;IIIIII)V", shift = At.Shift.AFTER))
    private void onExtractBackgroundInvoke(
        class_332 guiGraphics,
        float partialTick,
        int mouseX,
        int mouseY,
        CallbackInfo ci
    ) {
        // The cast goes through Object because the mixin class is not declared as a screen, though
        // at runtime this is one.
        class_465<?> screen = (class_465<?>) (Object) this;
        BackpackScreenHelper.addBackpackBackground(screen, guiGraphics, mouseX, mouseY, partialTick);
        BackpackScreenHelper.addBackpackTabs(screen);
        BackpackScreenHelper.addBackpackScrollbar(screen);
        BackpackScreenHelper.addBackpackTitle(screen, guiGraphics, partialTick);
        BackpackScreenHelper.addBackpackControls(screen);
    }
}
