/*
 * Holds two registration lists, slot providers and weight providers, in registration order. The
 * getters return the lists themselves, so later registrations show through them. getBackpackSize
 * gives the worn backpack's size, or 0 when none is worn.
 */
package com.norvatro.yyzsbackpack.api.helper;

import com.norvatro.yyzsbackpack.BackpackManager;
import com.norvatro.yyzsbackpack.api.IBackpackSlots;
import com.norvatro.yyzsbackpack.api.IWeightSlots;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

public class BackpackSlotHelper {
    private static final List<IBackpackSlots> SLOT_PROVIDERS = new ArrayList<>();
    private static final List<IWeightSlots> WEIGHT_PROVIDERS = new ArrayList<>();

    public static void registerSlotProvider(IBackpackSlots provider) {
        // Duplicates are kept; a provider registered twice is searched twice.
        SLOT_PROVIDERS.add(provider);
    }

    public static void registerWeightProvider(IWeightSlots provider) {
        WEIGHT_PROVIDERS.add(provider);
    }

    public static List<IBackpackSlots> getSlotProviders() {
        return SLOT_PROVIDERS;
    }

    public static List<IWeightSlots> getWeightProviders() {
        return WEIGHT_PROVIDERS;
    }

    public static int getBackpackSize(Player player) {
        return BackpackManager.getSize(BackpackManager.getEquipped(player));
    }
}
