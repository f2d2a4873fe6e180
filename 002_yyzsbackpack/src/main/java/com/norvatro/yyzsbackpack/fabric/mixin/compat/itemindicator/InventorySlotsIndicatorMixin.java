package com.norvatro.yyzsbackpack.fabric.mixin.compat.itemindicator;

import com.norvatro.yyzsbackpack.BackpackPlatform;
import com.norvatro.yyzsbackpack.item.BackpackItem;
import com.norvatro.yyzsbackpack.util.BackpackHelper;

import de.guntram.mcmod.durabilityviewer.itemindicator.InventorySlotsIndicator;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2246;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InventorySlotsIndicator.class)
public class InventorySlotsIndicatorMixin {

    @Mutable
    @Shadow(remap = false)
    @Final
    class_1799 stack;

    @Mutable
    @Shadow(remap = false)
    @Final
    int emptySlots;

    @Inject(method="<init>", at=@At("RETURN"), remap = false)
    private void injected(class_1661 inventory, CallbackInfo ci) {
        this.stack = new class_1799(class_2246.field_10034);
        int slots = 0;
        // For example, an equipped backpack of size 27 gives 63 scanned slots; with none equipped,
        // only the 36 main slots.
        final int effectiveSize = this.getEffectiveInventorySize(inventory);

        for(int i = 0; i < effectiveSize; ++i) {
            class_1799 itemStack = inventory.field_7547.get(i);

            // Slot 36 plus the maximum backpack size never counts as empty, and it is only reached
            // if the equipped size exceeds that maximum.
            if (itemStack.method_7960() && i != 36 + BackpackHelper.getMaxBackpackSize()) {
                ++slots;
            }
        }
        this.emptySlots = slots;
    }

    @Unique
    private int getEffectiveInventorySize(class_1661 inventory) {
        class_1799 backpackStack = BackpackPlatform.getEquipped(inventory.field_7546);
        // An empty or non-backpack equipped stack falls back to 36.
        if(!backpackStack.method_7960() && backpackStack.method_7909() instanceof BackpackItem backpackItem) {
            return 36 + backpackItem.getBackpackType().getSize();
        }
        return 36;
    }

}
