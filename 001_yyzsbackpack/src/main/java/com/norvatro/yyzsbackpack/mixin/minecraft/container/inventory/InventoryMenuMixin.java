/*
 * Extends the class_1723 menu with backpack handling: backpack slots are added once it is built,
 * and its method_7601 is changed in three places. The first method_7616 call inside it is rerouted
 * through BackpackMenuHelper so the backpack range is tried too, while HEAD and RETURN hooks
 * bracket the move for a DedicatedSlot by saving and then restoring backpack contents.
 */
package com.norvatro.yyzsbackpack.mixin.minecraft.container.inventory;

import com.llamalad7.mixinextras.sugar.Local;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.util.BackpackStorage;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1723.class)
public class InventoryMenuMixin {
    @Inject(method = "<init>", at = @At("RETURN"))
    private void onConstruct(class_1661 inventory, boolean active, class_1657 player, CallbackInfo ci) {
        BackpackMenuHelper.addBackpackSlotsIfPresent((class_1703)(Object)this, inventory);
    }

    @Redirect(method = "method_7601", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1723;method_7616(Lnet/minecraft/class_1799;IIZ)Z", ordinal = 0))
    private boolean redirectMoveToPlayer(class_1723 instance, class_1799 stack, int start, int end, boolean backwards, @Local(argsOnly = true) class_1657 player) {
        // The original start..end range is split at end - 9 into two ranges, and then the backpack
        // range is appended, starting at getBackpackSlotStart and spanning getBackpackSize(player)
        // slots. For example, start 9 and end 45 give 9–36 and 36–45. The player comes from the
        // method's own arguments via @Local.
        return BackpackMenuHelper.moveItemStackToWithBackpack(instance, stack, start, end - 9, end - 9, end, BackpackMenuHelper.getBackpackSlotStart(instance), BackpackMenuHelper.getBackpackSlotStart(instance) + BackpackSlotHelper.getBackpackSize(player), backwards);
    }

    // shift-click out of the dedicated slot: the contents go into the backpack first, and come back if it stays
    @Inject(method = "method_7601", at = @At("HEAD"))
    private void saveDedicated(class_1657 player, int index, CallbackInfoReturnable<class_1799> cir) {
        // Runs before the rerouted move, so the contents are saved while the slot still holds its
        // original stack.
        class_1735 slot = ((class_1703)(Object)this).field_7761.get(index);
        if (slot instanceof BackpackMenuHelper.DedicatedSlot && slot.method_7681()) {
            BackpackStorage.saveBackpackContents(player.method_31548(), slot.method_7677());
        }
    }

    @Inject(method = "method_7601", at = @At("RETURN"))
    private void restoreDedicated(class_1657 player, int index, CallbackInfoReturnable<class_1799> cir) {
        // Unlike the save, this runs for any DedicatedSlot whatever method_7681 reports, and it
        // uses the stack the slot holds after the move.
        if (((class_1703)(Object)this).field_7761.get(index) instanceof BackpackMenuHelper.DedicatedSlot slot) {
            BackpackStorage.restoreBackpackContents(player.method_31548(), slot.method_7677());
        }
    }
}
