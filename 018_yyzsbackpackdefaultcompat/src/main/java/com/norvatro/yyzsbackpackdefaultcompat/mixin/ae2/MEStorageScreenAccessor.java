/*
 * Exposes MEStorageScreen's rows field for the AE2 screen mixin's control offset.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.ae2;

import appeng.client.gui.me.common.MEStorageScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor for MEStorageScreen to get visible rows
 */
@Mixin(MEStorageScreen.class)
public interface MEStorageScreenAccessor {
    /**
     * Generated getter that reads rows directly.
     */
    @Accessor("rows")
    int invokeGetVisibleRows();
}
