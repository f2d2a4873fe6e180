/*
 * Hooks the class_476 screen so its method_2389 gains backpack drawing, and tags the screen as
 * "ContainerScreen" through IScreenType. Just after the method_25302 draw call, the background,
 * tabs, scrollbar, title and controls are added in that order; when the method returns, the
 * backpack slots are set up. BackpackScreenHelper does all of this work, given this screen.
 */
package com.norvatro.yyzsbackpack.mixin.minecraft.container.chest;

import com.norvatro.yyzsbackpack.api.IScreenType;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;

import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_476;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_476.class)
public abstract class ContainerScreenMixin extends class_465<class_1707> implements IScreenType {
    @Override
    public String yyzsbackpack$getScreenType() {
        return "ContainerScreen";
    }

    /**
     * Exists only so the mixin compiles against the superclass constructor; Mixin does not merge
     * mixin constructors into the target.
     */
    public ContainerScreenMixin(class_1707 abstractContainerMenu, class_1661 inventory, class_2561 component) {
        super(abstractContainerMenu, inventory, component);
    }

    @Inject(method = "method_2389", at = @At("RETURN"))
    private void onExtractBackgroundReturn(CallbackInfo ci) {
        BackpackScreenHelper.setupBackpackSlots(this);
    }

    /**
     * With no ordinal this fires after every matching method_25302 call in method_2389, not just
     * the first.
     */
    @Inject(method = "method_2389", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_25302(Lnet/minecraft/class_2960;IIIIII)V", shift = At.Shift.AFTER))
    private void onExtractBackgroundInvoke(class_332 guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        BackpackScreenHelper.addBackpackBackground(this, guiGraphics, mouseX, mouseY, partialTick);
        BackpackScreenHelper.addBackpackTabs(this);
        BackpackScreenHelper.addBackpackScrollbar(this);
        BackpackScreenHelper.addBackpackTitle(this, guiGraphics, partialTick);
        BackpackScreenHelper.addBackpackControls(this);
    }
}
