/*
 * Applied only when toms_storage is loaded, this adds three hooks to FilingCabinetScreen. Inside
 * method_2389, after every call to class_332.method_25302, it adds the backpack background, tabs,
 * scrollbar, title and controls. At the return of that method it sets up the backpack slots. At
 * the head of method_25401 it gives the backpack helper the scroll event first.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.cabinet;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.screen.FilingCabinetScreen;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;

import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@IfModLoaded("toms_storage")
@Mixin(FilingCabinetScreen.class)
public class FilingCabinetScreenMixin {
    /**
     * This runs at the end of method_2389, after every invoke-hooked helper call in the same pass.
     */
    @Inject(method = "method_2389", at = @At("RETURN"))
    private void onExtractBackgroundReturn(CallbackInfo ci) {
        BackpackScreenHelper.setupBackpackSlots(((class_465<?>) (Object) this));
    }
    /**
     * No ordinal is given, so this fires after every matching method_25302 call in method_2389.
     * The handler's parameters mirror the target's own parameters in order.
     */
    @Inject(method = "method_2389", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_25302(Lnet/minecraft/class_2960;IIIIII)V", shift = At.Shift.AFTER))
    private void onExtractBackgroundInvoke(class_332 graphics, float partialTicks, int mouseX, int mouseY, CallbackInfo ci) {
        FilingCabinetScreen self = (FilingCabinetScreen) (Object) this;
        BackpackScreenHelper.addBackpackBackground(self, graphics, mouseX, mouseY, partialTicks);
        BackpackScreenHelper.addBackpackTabs(self);
        BackpackScreenHelper.addBackpackScrollbar(self);
        BackpackScreenHelper.addBackpackTitle(self, graphics, partialTicks);
        BackpackScreenHelper.addBackpackControls(self);
    }

    /**
     * When the helper reports the scroll as handled, setReturnValue(true) cancels the rest of the
     * screen's own method_25401. When it reports false, the original handling runs unchanged.
     */
    @Inject(method = "method_25401", at = @At("HEAD"), cancellable = true)
    private void onMouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY, CallbackInfoReturnable<Boolean> cir) {
        class_465<?> self = (class_465<?>) (Object) this;
        if (BackpackScreenHelper.handleMouseScrolled(self, mouseX, mouseY, scrollX, scrollY)) {
            cir.setReturnValue(true);
        }
    }
}
