/*
 * Applies the same backpack hooks to Inventorio's screen, and only when Inventorio is loaded.
 * Slots are set up when renderBg returns, and backpack elements are drawn right after a texture
 * blit inside renderBg. Unlike the AE2 hooks, no menu types are excluded here. The class also
 * implements IBackpackOffset and reports an X offset that depends on whether the recipe book is
 * visible.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.inventorio;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.norvatro.yyzsbackpack.api.IBackpackOffset;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;

import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@IfModLoaded("inventorio")
@Mixin(de.rubixdev.inventorio.client.ui.InventorioScreen.class)
public class InventorioScreenMixin implements IBackpackOffset {
    @SuppressWarnings("unchecked")
    @Inject(method = "renderBg", at = @At("RETURN"))
    private void onExtractBackgroundReturn(CallbackInfo ci) {
        de.rubixdev.inventorio.client.ui.InventorioScreen self = (de.rubixdev.inventorio.client.ui.InventorioScreen) (Object) this;
        BackpackScreenHelper.setupBackpackSlots(self);
    }

    /**
     * With no ordinal given, the hook runs after every call in renderBg that matches this blit
     * signature.
     */
    @SuppressWarnings("unchecked")
    @Inject(method = "renderBg", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphics;blit(Lnet/minecraft/resources/ResourceLocation;IIFFIIII)V", shift = At.Shift.AFTER))
    private void onExtractBackgroundInvoke(GuiGraphics graphics, float partialTick, int mouseX,
                              int mouseY, CallbackInfo ci) {
        var self = (de.rubixdev.inventorio.client.ui.InventorioScreen) (Object) this;
        BackpackScreenHelper.addBackpackBackground(self, graphics, mouseX, mouseY, partialTick);
        BackpackScreenHelper.addBackpackTabs(self);
        BackpackScreenHelper.addBackpackScrollbar(self);
        BackpackScreenHelper.addBackpackTitle(self, graphics, partialTick);
        BackpackScreenHelper.addBackpackControls(self);
    }

    @Override
    public int yyzsbackpack$getBackpackOffsetX() {
        var self = (de.rubixdev.inventorio.client.ui.InventorioScreen) (Object) this;
        // Example: the recipe book being visible gives -180, and hidden gives 0. The check runs on
        // each call, so nothing is cached between frames.
        if (self.getRecipeBookComponent().isVisible()) {
            return -180;
        } else {
            return 0;
        }
    }

    @Override
    public int yyzsbackpack$getBackpackOffsetY() {
        return 0;
    }
}
