/*
 * Declares a mixin on the Minecraft client class that adds nothing.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Minecraft.class)
public class GuiOpenMixin {
}
