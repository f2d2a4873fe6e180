/*
 * Applied only when toms_storage is loaded, this hooks the end of LevelEmitterMenu's constructor
 * and passes the menu and player inventory to BackpackMenuHelper.addBackpackSlotsIfPresent.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.emitter;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.block.entity.LevelEmitterBlockEntity;
import com.tom.storagemod.menu.LevelEmitterMenu;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import net.minecraft.class_1661;
import net.minecraft.class_1703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@IfModLoaded("toms_storage")
@Mixin(LevelEmitterMenu.class)
public class LevelEmitterMenuMixin {
    /**
     * The constructor takes a window id, a player inventory and a block entity, and only the
     * inventory is forwarded. remap = false keeps this descriptor as written.
     */
    @Inject(method = "<init>(ILnet/minecraft/class_1661;Lcom/tom/storagemod/block/entity/LevelEmitterBlockEntity;)V", at = @At("RETURN"), remap = false)
    private void addSlots(int wid, class_1661 pinv, LevelEmitterBlockEntity te, CallbackInfo ci) {
        BackpackMenuHelper.addBackpackSlotsIfPresent((class_1703) (Object) this, pinv);
    }
}
