package com.norvatro.yyzsbackpack.fabric.mixin.compat.trinkets;

import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.item.BackpackItem;
import com.norvatro.yyzsbackpack.util.BackpackStorage;

import dev.emi.trinkets.SurvivalTrinketSlot;
import dev.emi.trinkets.api.TrinketComponent;
import dev.emi.trinkets.api.TrinketInventory;

import net.minecraft.class_1263;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

/**
 * Same save and restore as the Accessories slot, but the owning player is found through the
 * TrinketInventory component.
 */
@Mixin(value = SurvivalTrinketSlot.class)
public abstract class SurvivalTrinketSlotMixin extends class_1735 {

    public SurvivalTrinketSlotMixin(class_1263 container, int index, int x, int y) {
        super(container, index, x, y);
    }

    @Override
    public void method_7667(@NotNull class_1657 player, class_1799 backpackStack) {

        // Unlike the Accessories slot, the slot's owner is not checked here; the taking player's
        // inventory is used.
        if ((backpackStack.method_7909() instanceof BackpackItem) && !Backpack.getConfig().use_dedicated_slot) {
                BackpackStorage.saveBackpackContents(player.method_31548(), backpackStack);
        }

        super.method_7667(player, backpackStack);
    }

    @Override
    public void method_53512(@NotNull class_1799 newBackpackStack) {
        // Only a TrinketInventory whose entity is a player gets the swap handling. Any other
        // container, or use_dedicated_slot on, goes straight to super.
        if ((field_7871 instanceof TrinketInventory trinketInv) && !Backpack.getConfig().use_dedicated_slot) {
            TrinketComponent comp = trinketInv.getComponent();
            class_1309 entity = comp.getEntity();
            if (entity instanceof class_1657 player) {

                class_1661 inventory = player.method_31548();
                class_1799 oldBackpackStack = method_7677();

                if (!oldBackpackStack.method_7960() && oldBackpackStack.method_7909() instanceof BackpackItem) {
                    BackpackStorage.saveBackpackContents(inventory, oldBackpackStack);
                }
                // Super sits between the two steps: the old stack is saved while still in the
                // slot, and the new stack is restored once placed.
                super.method_53512(newBackpackStack);
                if (newBackpackStack.method_7909() instanceof BackpackItem) BackpackStorage.restoreBackpackContents(inventory, newBackpackStack);
                return;
            }
        }

        super.method_53512(newBackpackStack);
    }
}
