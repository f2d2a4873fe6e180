package com.norvatro.yyzsbackpackdefaultcompat.mixin.inventorio;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.norvatro.yyzsbackpack.api.IBackpackOffset;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;

import de.rubixdev.inventorio.client.ui.InventorioScreen;

import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * This mixin is applied only when Inventorio is loaded, so the InventorioScreen reference never
 * resolves without it.
 */
@IfModLoaded("inventorio")
@Mixin(InventorioScreen.class)
public class InventorioScreenMixin implements IBackpackOffset {

    /**
     * Runs at RETURN so the slots are set up after the screen has finished its own background
     * pass.
     */
    @Inject(method = "method_2389", at = @At("RETURN"))
    private void onExtractBackgroundReturn(CallbackInfo ci) {
        InventorioScreen self = (InventorioScreen)(Object)this;
        BackpackScreenHelper.setupBackpackSlots(self);
    }

    /**
     * Runs right after the method_25290 blit, so the backpack is drawn over the screen's
     * background. Order matters: background first, then tabs, scrollbar and title, with controls
     * last.
     */
    @Inject(method = "method_2389", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_25290(Lnet/minecraft/class_2960;IIFFIIII)V", shift = At.Shift.AFTER))
    private void onExtractBackgroundInvoke(class_332 graphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        InventorioScreen self = (InventorioScreen)(Object)this;
        BackpackScreenHelper.addBackpackBackground(self, graphics, mouseX, mouseY, partialTick);
        BackpackScreenHelper.addBackpackTabs(self);
        BackpackScreenHelper.addBackpackScrollbar(self);
        BackpackScreenHelper.addBackpackTitle(self, graphics, partialTick);

        BackpackScreenHelper.addBackpackControls(self);
    }

    @Override
    public int yyzsbackpack$getBackpackOffsetX() {
        InventorioScreen self = (InventorioScreen) (Object)this;
        // The configured offset ({-180, 0} by default) applies only while method_2605 is true.
        // Otherwise the backpack stays unshifted.
        if(self.method_2659().method_2605()) {
            return BackpackScreenHelper.getConfigOffsetX(self, 0);
        }
        return 0;
    }

    @Override
    public int yyzsbackpack$getBackpackOffsetY() {
        InventorioScreen self = (InventorioScreen) (Object)this;
        if(self.method_2659().method_2605()) {
            return BackpackScreenHelper.getConfigOffsetY(self, 0);
        }
        return 0;
    }
}
