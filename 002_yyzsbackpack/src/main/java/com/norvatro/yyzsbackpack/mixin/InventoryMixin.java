package com.norvatro.yyzsbackpack.mixin;

import com.norvatro.yyzsbackpack.util.BackpackHelper;

import net.minecraft.world.entity.player.Inventory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Lengthens the player's items from 36 to 36 + 54 + 1: the backpack contents, then the dedicated backpack slot.
 */
@Mixin(Inventory.class)
public abstract class InventoryMixin {
    @ModifyConstant(method = "<init>", constant = @Constant(intValue = 36))
    private int yyzsbackpack$lengthenItems(int size) {
        return size + BackpackHelper.getMaxBackpackSize() + 1;
    }
}
