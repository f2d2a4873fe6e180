package com.norvatro.yyzsbackpack.fabric.mixin.compat.accessories;

import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.item.BackpackItem;
import com.norvatro.yyzsbackpack.util.BackpackStorage;

import io.wispforest.accessories.api.menu.AccessoriesBasedSlot;

import net.minecraft.class_1263;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Backpack contents are saved and restored only when use_dedicated_slot is off and the slot's
 * entity is a player.
 */
@Mixin(value = AccessoriesBasedSlot.class)
public abstract class AccessoriesBasedSlotMixin extends class_1735 {
    @Shadow(remap = false)
    @Final
    public class_1309 entity;

    public AccessoriesBasedSlotMixin(class_1263 container, int index, int x, int y) {
        super(container, index, x, y);
    }

    @Override
    public void method_7667(@NotNull class_1657 player, class_1799 backpackStack) {
        // Saving runs before the super call, so it sees the player's inventory before the take
        // completes.
        if ((backpackStack.method_7909() instanceof BackpackItem) && (entity instanceof class_1657) && !Backpack.getConfig().use_dedicated_slot) {
                BackpackStorage.saveBackpackContents(player.method_31548(), backpackStack);
        }
        super.method_7667(player, backpackStack);
    }

    @Override
    public void method_53512(@NotNull class_1799 newBackpackStack) {
        // Order matters: the old stack is saved before super replaces it, and the new stack is
        // restored only after it is in the slot. Otherwise only super runs.
        if ((entity instanceof class_1657 player) && !Backpack.getConfig().use_dedicated_slot) {

            class_1661 inventory = player.method_31548();
            class_1799 oldBackpackStack = method_7677();

            // Empty or non-backpack stacks are skipped, so saving only ever writes into a
            // backpack.
            if (!oldBackpackStack.method_7960() && oldBackpackStack.method_7909() instanceof BackpackItem) {
                BackpackStorage.saveBackpackContents(inventory, oldBackpackStack);
            }
            super.method_53512(newBackpackStack);
            if (newBackpackStack.method_7909() instanceof BackpackItem) BackpackStorage.restoreBackpackContents(inventory, newBackpackStack);
            return;
        }
        super.method_53512(newBackpackStack);
    }
}
