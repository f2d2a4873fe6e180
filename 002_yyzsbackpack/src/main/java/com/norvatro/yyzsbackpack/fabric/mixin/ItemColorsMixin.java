package com.norvatro.yyzsbackpack.fabric.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.norvatro.yyzsbackpack.fabric.BackpackFabric;

import net.minecraft.class_1935;
import net.minecraft.class_324;
import net.minecraft.class_325;
import net.minecraft.class_9282;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Injected at RETURN, so these backpack entries are added after the default registrations made in
 * createDefault.
 */
@Mixin(class_325.class)
public class ItemColorsMixin {

    @Inject(method = "createDefault", at = @At("RETURN"))
    private static void injected(
            class_324 blockColors,
            CallbackInfoReturnable<class_325> cir,
            @Local class_325 itemColors) {
        // One provider covers all four backpack tiers, so a new tier has to be added to this array
        // to be tinted.
        itemColors.method_1708(
                (itemStack, tintIndex) -> {
                    // only the base layer takes the dyed colour, other layers stay untinted
                    if (tintIndex > 0) return -1;
                    return class_9282.method_57470(itemStack, -6265536);
                },
                new class_1935[]{
                BackpackFabric.IRON_BACKPACK,
                BackpackFabric.GOLD_BACKPACK,
                BackpackFabric.DIAMOND_BACKPACK,
                BackpackFabric.NETHERITE_BACKPACK}
            );
        }
}
