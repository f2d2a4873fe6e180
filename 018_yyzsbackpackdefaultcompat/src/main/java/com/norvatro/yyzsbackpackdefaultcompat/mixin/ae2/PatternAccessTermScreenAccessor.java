/*
 * Exposes PatternAccessTermScreen's visibleRows field so the AE2 screen mixin can offset backpack
 * controls.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.ae2;

import appeng.client.gui.me.patternaccess.PatternAccessTermScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor for PatternAccessTermScreen to get visible rows
 */
@Mixin(PatternAccessTermScreen.class)
public interface PatternAccessTermScreenAccessor {
    /**
     * Generated getter that reads the field; no method is invoked.
     */
    @Accessor("visibleRows")
    int invokeGetVisibleRows();
}
