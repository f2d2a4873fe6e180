/*
 * Two injections wrap the player menu's shift-click. The head injection saves the dedicated slot's
 * backpack contents through BackpackManager before vanilla moves the stack. The return injection
 * looks up the slot by the same index and restores the contents into the inventory if that slot is
 * a DedicatedSlot. The constructor constants shift by the same 55 entries that InventoryMixin
 * adds.
 */
package com.norvatro.yyzsbackpack.mixin;

import com.norvatro.yyzsbackpack.BackpackManager;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.util.BackpackHelper;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Armor (36..39) and offhand (40) follow the lengthened main inventory: 91..95.
 * A shift-click out of the dedicated slot saves the contents first, and restores them if the backpack stays.
 */
@Mixin(InventoryMenu.class)
public class PlayerMenuSlotsMixin {
    /**
     * 39 + 54 + 1 = 94 and 40 + 54 + 1 = 95, which lands past the 91 entries for the main
     * inventory, the backpack and the dedicated slot.
     */
    @ModifyConstant(method = "<init>", constant = {@Constant(intValue = 39), @Constant(intValue = 40)})
    private int yyzsbackpack$shiftArmorAndOffhand(int index) {
        return index + BackpackHelper.getMaxBackpackSize() + 1;
    }

    @Inject(method = "quickMoveStack", at = @At("HEAD"))
    private void yyzsbackpack$saveDedicated(Player player, int index, CallbackInfoReturnable<ItemStack> cir) {
        // The cast through Object is needed because this mixin class does not extend
        // InventoryMenu, although at runtime this object is the menu.
        Slot slot = ((InventoryMenu) (Object) this).slots.get(index);
        if (slot instanceof BackpackMenuHelper.DedicatedSlot && slot.hasItem()) BackpackManager.saveBackpackContents(player.getInventory(), slot.getItem());
    }

    @Inject(method = "quickMoveStack", at = @At("RETURN"))
    private void yyzsbackpack$restoreDedicated(Player player, int index, CallbackInfoReturnable<ItemStack> cir) {
        if (((InventoryMenu) (Object) this).slots.get(index) instanceof BackpackMenuHelper.DedicatedSlot slot) BackpackManager.restoreBackpackContents(player.getInventory(), slot.getItem());
    }
}
