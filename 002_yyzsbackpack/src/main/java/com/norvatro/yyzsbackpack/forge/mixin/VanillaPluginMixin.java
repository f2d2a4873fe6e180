package com.norvatro.yyzsbackpack.forge.mixin;

import mezz.jei.library.plugins.vanilla.VanillaPlugin;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Mixin target for JEI's vanilla plugin; declares no injections.
 */
@Mixin(VanillaPlugin.class)
public class VanillaPluginMixin {
}
