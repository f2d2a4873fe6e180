/*
 * Keeps two registries that other mods fill with slot providers and weight providers, and hands
 * out copies of them. findInProviders walks the slot providers in registration order and returns
 * the first backpack stack it finds. getBackpackSize asks the platform for the equipped backpack
 * and returns its type's size.
 */
package com.norvatro.yyzsbackpack.api.helper;

import com.norvatro.yyzsbackpack.BackpackPlatform;
import com.norvatro.yyzsbackpack.api.IBackpackSlot;
import com.norvatro.yyzsbackpack.api.IBackpackSlots;
import com.norvatro.yyzsbackpack.api.IWeightSlots;
import com.norvatro.yyzsbackpack.item.BackpackItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class BackpackSlotHelper {
    private static final List<IBackpackSlots> SLOT_PROVIDERS = new ArrayList<>();
    private static final List<IWeightSlots> WEIGHT_PROVIDERS = new ArrayList<>();

    public static void registerSlotProvider(IBackpackSlots provider) {
        SLOT_PROVIDERS.add(provider);
    }

    public static void registerWeightProvider(IWeightSlots provider) {
        WEIGHT_PROVIDERS.add(provider);
    }

    public static List<IBackpackSlots> getSlotProviders() {
        // List.copyOf gives callers a fixed snapshot, so they cannot add to the registry through
        // it.
        return List.copyOf(SLOT_PROVIDERS);
    }

    public static List<IWeightSlots> getWeightProviders() {
        return List.copyOf(WEIGHT_PROVIDERS);
    }

    // the first backpack in the slots of the registered providers
    public static class_1799 findInProviders(class_1657 player) {
        for (IBackpackSlots provider : SLOT_PROVIDERS) {
            for (IBackpackSlot slot : provider.getSlots(player)) {
                if (slot.getStack().method_7909() instanceof BackpackItem) {
                    return slot.getStack();
                }
            }
        }
        // The empty stack is returned when no provider holds a backpack, including when none are
        // registered.
        return class_1799.field_8037;
    }

    public static int getBackpackSize(class_1657 player) {
        class_1799 stack = BackpackPlatform.getEquipped(player);
        // Any item that is not a backpack gives 0; an iron backpack gives 27 unless material data
        // sets another size.
        return stack.method_7909() instanceof BackpackItem item ? item.getBackpackType().getSize() : 0;
    }
}
