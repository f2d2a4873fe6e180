/*
 * Prints the simple class name of each non-null screen passed to Minecraft.setScreen to standard
 * output, and runs at the method's head before the screen changes.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class GuiOpenMixin {
    @Inject(method = "setScreen", at = @At("HEAD"))
    private void logScreenOpen(@Nullable Screen screen, CallbackInfo ci) {
        // A null argument closes the current screen and is not logged.
        if (screen != null) {
            System.out.println("[GUI Logger] Opened: " + screen.getClass().getSimpleName());
        }
    }
}
