/*
 * Gives BackpackScreenHelper the first look at mouse clicks and scrolls on every class_465 screen.
 * Both hooks run at the head of the original method. When the helper returns true, the original is
 * cancelled with true as its result, so the screen's own handling never runs for that event; a
 * false lets it continue.
 */
package com.norvatro.yyzsbackpack.mixin;

import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;

import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Alt + left click sends a quick move; scrolling over the panel scrolls the backpack rows.
 */
@Mixin(class_465.class)
public abstract class HandledScreenMixin extends class_437 {
    /**
     * Shadowed so its current value can be handed to the helper with each click.
     */
    @Shadow
    protected class_1735 field_2787;

    protected HandledScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "method_25402", at = @At("HEAD"), cancellable = true)
    private void yyzsbackpack$quickMove(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        if (BackpackScreenHelper.handleQuickMoveClick((class_465<?>) (Object) this, button, field_2787)) {
            cir.setReturnValue(true);
        }
    }

    /**
     * The descriptor picks the overload taking four doubles and returning a boolean.
     */
    @Inject(method = "method_25401(DDDD)Z", at = @At("HEAD"), cancellable = true)
    private void yyzsbackpack$scroll(double mouseX, double mouseY, double scrollX, double scrollY, CallbackInfoReturnable<Boolean> cir) {
        if (BackpackScreenHelper.handleMouseScrolled((class_465<?>) (Object) this, mouseX, mouseY, scrollX, scrollY)) {
            cir.setReturnValue(true);
        }
    }
}
