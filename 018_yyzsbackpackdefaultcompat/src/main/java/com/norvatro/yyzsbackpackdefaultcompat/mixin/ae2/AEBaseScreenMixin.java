/*
 * Adds backpack rendering and scrolling to AE2 container screens. Inside each renderBg call, the
 * hook after drawBG draws the backpack background, tabs, scrollbar, title and controls. The hook
 * at renderBg's return then sets up the backpack slots. All three hooks skip the same nine screen
 * types through an identical instanceof list, so any change to that list must be repeated in each.
 * ME storage and pattern access terminals offset the controls by their visible row count.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.ae2;

import appeng.client.gui.AEBaseScreen;
import appeng.client.gui.implementations.PriorityScreen;
import appeng.client.gui.implementations.SpatialAnchorScreen;
import appeng.client.gui.me.common.MEStorageScreen;
import appeng.client.gui.me.common.TerminalSettingsScreen;
import appeng.client.gui.me.crafting.CraftAmountScreen;
import appeng.client.gui.me.crafting.CraftConfirmScreen;
import appeng.client.gui.me.crafting.CraftErrorScreen;
import appeng.client.gui.me.crafting.CraftingCPUScreen;
import appeng.client.gui.me.crafting.SetStockAmountScreen;
import appeng.client.gui.me.networktool.NetworkStatusScreen;
import appeng.client.gui.me.patternaccess.PatternAccessTermScreen;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Applied only when the ae2 mod is loaded.
 */
@IfModLoaded("ae2")
@Mixin(AEBaseScreen.class)
public class AEBaseScreenMixin {
    @Inject(method = "renderBg", at = @At(value = "RETURN"))
    private void onExtractBackgroundReturn(CallbackInfo ci) {
        AEBaseScreen<?> self = (AEBaseScreen<?>)(Object)this;
        // Excluded screens get no backpack slots, and returning leaves AE2's rendering unchanged.
        if (self instanceof NetworkStatusScreen ||
            self instanceof PriorityScreen ||
            self instanceof SpatialAnchorScreen ||
            self instanceof CraftingCPUScreen ||
            self instanceof TerminalSettingsScreen ||
            self instanceof CraftAmountScreen ||
            self instanceof CraftConfirmScreen ||
            self instanceof CraftErrorScreen ||
            self instanceof SetStockAmountScreen) {
            return;
        }

        BackpackScreenHelper.setupBackpackSlots(self);
    }

    /**
     * Runs right after drawBG, so the backpack pieces are drawn over the AE2 background while the
     * rest of renderBg still follows.
     */
    @Inject(method = "renderBg", at = @At(value = "INVOKE", target = "Lappeng/client/gui/AEBaseScreen;drawBG(Lnet/minecraft/client/gui/GuiGraphics;IIIIF)V", shift = At.Shift.AFTER))
    private void onExtractBackgroundInvoke(GuiGraphics graphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        AEBaseScreen<?> self = (AEBaseScreen<?>)(Object)this;
        if (self instanceof NetworkStatusScreen ||
            self instanceof PriorityScreen ||
            self instanceof SpatialAnchorScreen ||
            self instanceof CraftingCPUScreen ||
            self instanceof TerminalSettingsScreen ||
            self instanceof CraftAmountScreen ||
            self instanceof CraftConfirmScreen ||
            self instanceof CraftErrorScreen ||
            self instanceof SetStockAmountScreen) {
            return;
        }

        BackpackScreenHelper.addBackpackBackground(self, graphics, mouseX, mouseY, partialTick);
        BackpackScreenHelper.addBackpackTabs(self);
        BackpackScreenHelper.addBackpackScrollbar(self);
        BackpackScreenHelper.addBackpackTitle(self, graphics, partialTick);

        // Taller terminals move the controls down by 18 per visible row past two. The return keeps
        // the default call at the end from also running.
        if (self instanceof MEStorageScreen<?> meStorageScreen) {
            int rows = ((MEStorageScreenAccessor)meStorageScreen).invokeGetVisibleRows();
            // For example, 6 rows gives (6-2)*18 = 72, 2 rows gives 0, and 1 row gives -18.
            int extraYOffset = (rows - 2) * 18;
            BackpackScreenHelper.addBackpackControls(self, extraYOffset);
            return;
        }

        // Same offset rule, reading the pattern access terminal's own visibleRows field.
        if (self instanceof PatternAccessTermScreen) {
            int rows = ((PatternAccessTermScreenAccessor)self).invokeGetVisibleRows();
            int extraYOffset = (rows - 2) * 18;
            BackpackScreenHelper.addBackpackControls(self, extraYOffset);
            return;
        }

        // All other non-excluded AE2 screens use the helper's default control placement.
        BackpackScreenHelper.addBackpackControls(self);
    }

    /**
     * Runs before AE2's own scroll handling.
     */
    @Inject(method = "mouseScrolled(DDD)Z", at = @At("HEAD"), cancellable = true)
    private void onMouseScrolled(double mouseX, double mouseY, double scrollY, CallbackInfoReturnable<Boolean> cir) {
        AbstractContainerScreen<?> self = (AbstractContainerScreen<?>)(Object)this;
        if (self instanceof NetworkStatusScreen ||
            self instanceof PriorityScreen ||
            self instanceof SpatialAnchorScreen ||
            self instanceof CraftingCPUScreen ||
            self instanceof TerminalSettingsScreen ||
            self instanceof CraftAmountScreen ||
            self instanceof CraftConfirmScreen ||
            self instanceof CraftErrorScreen ||
            self instanceof SetStockAmountScreen) {
            return;
        }
        // When the helper consumes the scroll, setting true cancels the method and AE2 never sees
        // the event; otherwise AE2 handles it as usual.
        if (BackpackScreenHelper.handleMouseScrolled(self, mouseX, mouseY, scrollY)) {
            cir.setReturnValue(true);
        }
    }
}
