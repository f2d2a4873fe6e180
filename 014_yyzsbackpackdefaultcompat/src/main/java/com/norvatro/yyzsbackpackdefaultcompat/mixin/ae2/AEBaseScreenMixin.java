/*
 * Hooks AE2's base screen so the backpack UI appears on AE2 container screens. Inside renderBg it
 * draws the backpack elements, at renderBg's return it sets up the backpack slots, and at the head
 * of mouseScrolled it lets the backpack claim the scroll. Every hook first skips screens whose
 * menu is a NetworkStatusMenu, PriorityMenu, SpatialAnchorMenu or CraftingStatusMenu. The mixin is
 * applied only when AE2 is loaded.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.ae2;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.implementations.PriorityMenu;
import appeng.menu.implementations.SpatialAnchorMenu;
import appeng.menu.me.crafting.CraftingStatusMenu;
import appeng.menu.me.networktool.NetworkStatusMenu;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@IfModLoaded("ae2")
@Mixin(appeng.client.gui.AEBaseScreen.class)
public class AEBaseScreenMixin {
    /**
     * Fires at the end of renderBg, so within one frame it runs after the drawing hook declared
     * below.
     */
    @SuppressWarnings("unchecked")
    @Inject(method = "renderBg", at = @At("RETURN"))
    private void onExtractBackgroundReturn(CallbackInfo ci) {
        AEBaseScreen<?> self = (AEBaseScreen<?>) (Object) this;
        // The same four-type exclusion is repeated in all three hooks, so a menu added to one list
        // must be added to the others to keep drawing and scrolling consistent.
        if (self.getMenu() instanceof NetworkStatusMenu ||
                self.getMenu() instanceof PriorityMenu ||
                self.getMenu() instanceof SpatialAnchorMenu ||
                self.getMenu() instanceof CraftingStatusMenu)
            return;
        BackpackScreenHelper.setupBackpackSlots(self);
    }

    // Draws the backpack elements right after AE2 has drawn its own background.
    @SuppressWarnings("unchecked")
    @Inject(method = "renderBg", at = @At(value = "INVOKE", target = "Lappeng/client/gui/AEBaseScreen;drawBG(Lnet/minecraft/client/gui/GuiGraphics;IIIIF)V", shift = At.Shift.AFTER))
    private void onExtractBackgroundInvoke(GuiGraphics graphics, float partialTick, int mouseX,
                              int mouseY, CallbackInfo ci) {
        // Without an ordinal, this hook fires after every drawBG call in renderBg that matches the
        // target signature.
        AEBaseScreen<?> self = (AEBaseScreen<?>) (Object) this;
        if (self.getMenu() instanceof NetworkStatusMenu ||
                self.getMenu() instanceof PriorityMenu ||
                self.getMenu() instanceof SpatialAnchorMenu ||
                self.getMenu() instanceof CraftingStatusMenu)
            return;
        BackpackScreenHelper.addBackpackBackground(self, graphics, mouseX, mouseY, partialTick);
        BackpackScreenHelper.addBackpackTabs(self);
        BackpackScreenHelper.addBackpackScrollbar(self);
        BackpackScreenHelper.addBackpackTitle(self, graphics, partialTick);
        BackpackScreenHelper.addBackpackControls(self);
    }

    /**
     * Runs before AE2's own scroll handling. If the helper reports the scroll as handled,
     * setReturnValue cancels the rest of mouseScrolled and returns true; otherwise AE2 handles the
     * scroll as usual.
     */
    @SuppressWarnings("unchecked")
    @Inject(method = "mouseScrolled", at = @At("HEAD"), cancellable = true)
    private void onMouseScrolled(double mouseX, double mouseY, double scrollX,
                                 double scrollY, CallbackInfoReturnable<Boolean> cir) {
        AbstractContainerScreen<?> self = (AbstractContainerScreen<?>) (Object) this;
        if (self.getMenu() instanceof NetworkStatusMenu ||
                self.getMenu() instanceof PriorityMenu ||
                self.getMenu() instanceof SpatialAnchorMenu ||
                self.getMenu() instanceof CraftingStatusMenu)
            return;
        if (BackpackScreenHelper.handleMouseScrolled(self, mouseX, mouseY, scrollX, scrollY)) {
            cir.setReturnValue(true);
        }
    }

}
