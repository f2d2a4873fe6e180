/*
 * Mixin into class_1704 that adds no behavior; its constructor only forwards to class_1703 so the
 * extending class compiles.
 */
package com.norvatro.yyzsbackpack.mixin.menu;

import net.minecraft.class_1703;
import net.minecraft.class_1704;
import net.minecraft.class_3917;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1704.class)
public abstract class BeaconScreenHandlerMixin extends class_1703 {
    protected BeaconScreenHandlerMixin(@Nullable class_3917<?> menuType, int syncId) {
        super(menuType, syncId);
    }
}
