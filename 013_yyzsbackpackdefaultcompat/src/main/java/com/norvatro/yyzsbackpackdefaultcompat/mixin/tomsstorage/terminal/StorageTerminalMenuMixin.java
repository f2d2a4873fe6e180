/*
 * Extends Tom's Storage terminal menu in two ways. It appends backpack slots once the player slots
 * are added, and it pins the end index used by one item move in onInteract. The mixin applies only
 * when toms_storage is loaded.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.terminal;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.menu.StorageTerminalMenu;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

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
     * Shadowed so the index override below can measure from the first player slot.
     */
    @Shadow protected int playerSlotsStart;

    @Inject(
            method = "addPlayerSlots",
            at = @At("RETURN"),
            remap = false
    )
    private void addSlots(Inventory inv, int x, int y, CallbackInfo ci) {
        // Hooking the return of addPlayerSlots places the backpack slots directly after the player
        // inventory slots.
        BackpackMenuHelper.addBackpackSlotsIfPresent((AbstractContainerMenu) (Object) this, inv);
    }

    /**
     * ordinal 1 selects the second moveItemStackTo call inside onInteract, and index 2 is its
     * end-index argument.
     */
    @ModifyArg(
            method = "onInteract",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/tom/storagemod/menu/StorageTerminalMenu;moveItemStackTo(Lnet/minecraft/world/item/ItemStack;IIZ)Z",
                    ordinal = 1
            ),
            index = 2
    )
    private int toms_storage$fixedShiftPullEnd(int originalEnd) {
        // originalEnd is ignored, so the range no longer grows with slots added later. With an
        // exclusive end and playerSlotsStart 10, the call covers indices 10 through 46.
        return playerSlotsStart + 37;
    }
}
