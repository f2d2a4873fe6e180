/*
 * Hooks the reinforced storage screen handler so each finished instance is passed, with the
 * opening player's inventory, to the backpack helper.
 */
package com.norvatro.yyzsbackpack.fabric.mixin.compat.reinforced;

import atonkish.reinfcore.screen.ReinforcedStorageScreenHandler;
import atonkish.reinfcore.util.ReinforcingMaterial;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_3917;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ReinforcedStorageScreenHandler.class)
public abstract class ReinforcedStorageScreenHandlerMixin extends class_1703 {
    /**
     * Exists only so the class compiles against its parent's constructor; Mixin does not run it.
     */
    protected ReinforcedStorageScreenHandlerMixin(@Nullable class_3917<?> menuType, int syncId) {
        super(menuType, syncId);
    }

    /**
     * Injecting at RETURN runs after the constructor body, once the handler's own setup is done;
     * remap is off because the target is not a Minecraft class.
     */
    @Inject(method = "<init>", at = @At("RETURN"), remap = false)
    private void addSlots(class_3917<?> type, ReinforcingMaterial material, boolean isDoubleBlock, boolean isShulkerBox, int syncId, class_1661 playerInventory, class_1263 inventory, CallbackInfo ci) {
        BackpackMenuHelper.addBackpackSlotsIfPresent(this, playerInventory);
    }
}
