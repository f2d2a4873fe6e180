package com.norvatro.yyzsbackpack.mixin;

import com.norvatro.yyzsbackpack.util.BackpackHelper;

import net.minecraft.world.inventory.InventoryMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Armor (36..39) and offhand (40) follow the lengthened main inventory: 91..95.
 */
@Mixin(InventoryMenu.class)
public class PlayerMenuSlotsMixin {
    @ModifyConstant(method = "<init>", constant = {@Constant(intValue = 39), @Constant(intValue = 40)})
    private int yyzsbackpack$shiftArmorAndOffhand(int index) {
        return index + BackpackHelper.getMaxBackpackSize() + 1;
    }
}
