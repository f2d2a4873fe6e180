/*
 * Adds backpack slots to Tom's storage level emitter menu by calling the backpack menu helper once
 * construction finishes.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.emitter;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.gui.LevelEmitterMenu;
import com.tom.storagemod.tile.LevelEmitterBlockEntity;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@IfModLoaded("toms_storage")
@Mixin(LevelEmitterMenu.class)
public class LevelEmitterMenuMixin {
    /**
     * Injecting at RETURN lets the menu add its own slots before the helper runs. remap = false
     * keeps the descriptor as written, because the target constructor belongs to the storage mod
     * rather than Minecraft.
     */
    @Inject(method = "<init>(ILnet/minecraft/world/entity/player/Inventory;Lcom/tom/storagemod/tile/LevelEmitterBlockEntity;)V", at = @At("RETURN"), remap = false)
    private void addSlots(int wid, Inventory pinv, LevelEmitterBlockEntity te, CallbackInfo ci) {
        BackpackMenuHelper.addBackpackSlotsIfPresent((AbstractContainerMenu) (Object) this, pinv);
    }
}
