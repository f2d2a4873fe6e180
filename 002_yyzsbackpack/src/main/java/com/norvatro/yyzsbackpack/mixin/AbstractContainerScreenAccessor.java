/*
 * Reads a container screen's protected leftPos and topPos, which give the screen position of its
 * background's top-left corner.
 */
package com.norvatro.yyzsbackpack.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {
    @Accessor("leftPos")
    int yyzsbackpack$getLeftPos();

    @Accessor("topPos")
    int yyzsbackpack$getTopPos();
}
