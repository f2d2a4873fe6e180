/*
 * Enlarges the first list the class_1661 constructor creates through method_10213 by changing its
 * size argument: for an incoming 36 it returns 36 + 54 + 1 = 91, leaving index 90 for
 * BackpackHelper.getDedicatedSlot.
 */
package com.norvatro.yyzsbackpack.mixin;

import com.norvatro.yyzsbackpack.util.BackpackHelper;

import net.minecraft.class_1661;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Lengthens the main inventory from 36 to 36 + 54 backpack slots + 1 dedicated backpack slot.
 */
@Mixin(class_1661.class)
public class InventoryMixin {
    @ModifyArg(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2371;method_10213(ILjava/lang/Object;)Lnet/minecraft/class_2371;", ordinal = 0), index = 0)
    private int yyzsbackpack$lengthenMain(int size) {
        return size + BackpackHelper.getMaxBackpackSize() + 1;
    }
}
