/*
 * Applied only when toms_storage is loaded, this hooks the end of InventoryConfiguratorMenu's
 * five-argument constructor to add backpack slots through BackpackMenuHelper.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.configurator;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.inventory.BlockFilter;
import com.tom.storagemod.menu.InventoryConfiguratorMenu;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@IfModLoaded("toms_storage")
@Mixin(InventoryConfiguratorMenu.class)
public class InventoryConfiguratorMenuMixin {
    /**
     * Of the constructor's arguments, only the player inventory is used; pos, filter and hand are
     * accepted only so the signature matches. remap = false keeps the descriptor as written.
     */
    @Inject(method = "<init>(ILnet/minecraft/class_1661;Lnet/minecraft/class_2338;Lcom/tom/storagemod/inventory/BlockFilter;Lnet/minecraft/class_1268;)V", at = @At("RETURN"), remap = false)
    private void addSlots(int wid, class_1661 pinv, class_2338 pos, BlockFilter filter, class_1268 hand, CallbackInfo ci) {
        // This casts through Object because the mixin class is not statically a class_1703.
        BackpackMenuHelper.addBackpackSlotsIfPresent((class_1703) (Object) this, pinv);
    }
}
