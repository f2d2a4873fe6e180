/*
 * Adds backpack slots to Tom's Storage inventory configurator menu by injecting at the return of
 * one specific constructor. The mixin applies only when toms_storage is loaded.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.configurator;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.inventory.BlockFilter;
import com.tom.storagemod.menu.InventoryConfiguratorMenu;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@IfModLoaded("toms_storage")
@Mixin(InventoryConfiguratorMenu.class)
public class InventoryConfiguratorMenuMixin {

    /**
     * remap is false because the target is a mod class, not a Minecraft name. Injecting at RETURN
     * runs after the menu has added its own slots, so the backpack slots come after them and the
     * existing indices stay the same.
     */
    @Inject(
            method = "<init>(ILnet/minecraft/world/entity/player/Inventory;Lnet/minecraft/core/BlockPos;Lcom/tom/storagemod/inventory/BlockFilter;Lnet/minecraft/world/InteractionHand;)V", at = @At("RETURN"),
            remap = false
    )
    private void addSlots(
            int wid, Inventory pinv, BlockPos pos, BlockFilter f, InteractionHand hand, CallbackInfo ci) {
        // The double cast through Object is needed because the mixin class is not an
        // AbstractContainerMenu at compile time, though at runtime this is the menu.
        BackpackMenuHelper.addBackpackSlotsIfPresent((AbstractContainerMenu) (Object) this, pinv);
    }
}
