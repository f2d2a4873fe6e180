/*
 * Supplies weight slots by turning every index of every trinket inventory into a wrapper that
 * reads and writes it. Its traversal and wrappers match the backpack slot provider, and the two
 * differ only in the interface they implement and how they are registered. It returns an empty
 * list when the player has no trinket component, and builds a new list on each call.
 */
package com.norvatro.yyzsbackpackcompat.trinket.provider;

import com.norvatro.yyzsbackpack.api.IBackpackSlot;
import com.norvatro.yyzsbackpack.api.IWeightSlots;

import dev.emi.trinkets.api.TrinketsApi;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Registered through registerWeightProvider, so these slots serve as weight slots and are kept
 * apart from the backpack slot list.
 */
public class TrinketWeightSlotProvider implements IWeightSlots {

    @Override
    public List<IBackpackSlot> getWeightSlots(class_1657 player) {
        List<IBackpackSlot> slots = new ArrayList<>();

        // Iterate through TrinketComponent
        TrinketsApi.getTrinketComponent(player).ifPresent(component ->
                // Get Map<GroupName, Map<SlotName, TrinketInventory>>
                component.getInventory().values().forEach(groupMap ->
                        // Iterate through Map<SlotName, TrinketInventory>
                        groupMap.values().forEach(inventory -> {
                            // TrinketInventory is an inventory, so size and items can be read here
                            int size = inventory.method_5439();
                            // Reads the size once per inventory, so the list covers the slots that
                            // exist at the time of the call.
                            for (int i = 0; i < size; i++) {
                                // Create an IBackpackSlot wrapper to connect backpack logic to trinket slots
                                int index = i;
                                // The wrapper stores no stack of its own. Each get or set reaches
                                // the live trinket inventory at the captured index.
                                slots.add(new IBackpackSlot() {
                                    @Override
                                    public class_1799 getStack() {
                                        return inventory.method_5438(index);
                                    }

                                    @Override
                                    public void setStack(class_1799 stack) {
                                        inventory.method_5447(index, stack);
                                    }
                                });
                            }
                        })
                )
        );

        // The list is in map iteration order, group by group and then slot by slot.
        return slots;
    }
}
