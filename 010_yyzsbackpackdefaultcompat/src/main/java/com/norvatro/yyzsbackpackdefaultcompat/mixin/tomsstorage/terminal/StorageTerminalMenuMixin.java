package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.terminal;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.menu.StorageTerminalMenu;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import net.minecraft.class_1661;
import net.minecraft.class_1703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@IfModLoaded("toms_storage")
@Mixin(StorageTerminalMenu.class)
public class StorageTerminalMenuMixin {

    /**
     * Replaces the end index (argument 2) of the second moveItemStackTo call in onInteract.
     * Whatever end the original code passed, the range now ends at playerSlotsStart + 37, e.g. 37
     * when playerSlotsStart is 0.
     */
    @ModifyArg(
            method = "onInteract",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/tom/storagemod/menu/StorageTerminalMenu;method_7616(Lnet/minecraft/class_1799;IIZ)Z", // method_7616 is moveItemStackTo
                    ordinal = 1
            ),
            index = 2
    )
    private int toms_storage$fixedShiftPullEnd(int originalEndIndex) {
        return this.playerSlotsStart + 37;
    }

    @Shadow protected int playerSlotsStart;

    /**
     * remap is false because addPlayerSlots is a Tom's Storage name. Backpack slots are added at
     * RETURN, so they come after the player slots in the menu's slot list.
     */
    @Inject(method = "addPlayerSlots", at = @At("RETURN"), remap = false)
    private void addSlots(class_1661 inv, int x, int y, CallbackInfo ci) {
        BackpackMenuHelper.addBackpackSlotsIfPresent((class_1703) (Object) this, inv);
    }
}
