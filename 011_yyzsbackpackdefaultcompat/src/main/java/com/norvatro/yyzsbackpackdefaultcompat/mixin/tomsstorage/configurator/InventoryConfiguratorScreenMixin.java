/*
 * Draws backpack elements into Tom's Storage InventoryConnectorFilterScreen when toms_storage is
 * loaded. These are added after method_2389's method_25302 draw call, and the backpack slots are
 * set up once that method returns. The drawing part mirrors the Inventorio screen mixin, without
 * offset or click handling.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.configurator;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.gui.InventoryConnectorFilterScreen;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;

import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@IfModLoaded("toms_storage")
@Mixin(InventoryConnectorFilterScreen.class)
public class InventoryConfiguratorScreenMixin {
    /**
     * Runs at every return of method_2389, so slot setup follows the drawing injected below.
     */
    @Inject(method = "method_2389", at = @At("RETURN"))
    private void onExtractBackgroundReturn(CallbackInfo ci) {
        BackpackScreenHelper.setupBackpackSlots((InventoryConnectorFilterScreen)(Object)this);
    }
    
    /**
     * Fires after every matching method_25302 call, since no ordinal is given. The parameter list
     * must match method_2389's parameters, and the background is drawn before tabs, scrollbar,
     * title and controls.
     */
    @Inject(method = "method_2389", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_25302(Lnet/minecraft/class_2960;IIIIII)V", shift = At.Shift.AFTER))
    private void onExtractBackgroundInvoke(class_332 graphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        InventoryConnectorFilterScreen self = (InventoryConnectorFilterScreen)(Object)this;
        BackpackScreenHelper.addBackpackBackground(self, graphics, mouseX, mouseY, partialTick);
        BackpackScreenHelper.addBackpackTabs(self);
        BackpackScreenHelper.addBackpackScrollbar(self);
        BackpackScreenHelper.addBackpackTitle(self, graphics, partialTick);
        BackpackScreenHelper.addBackpackControls(self);
    }
}
