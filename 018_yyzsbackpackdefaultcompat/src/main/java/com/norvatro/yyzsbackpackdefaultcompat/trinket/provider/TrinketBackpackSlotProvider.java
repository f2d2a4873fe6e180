/*
 * Collects every slot of a player's trinket inventories as backpack slots, walking the component's
 * inventory map and each inner map. Each slot is a live view that reads and writes one index of
 * its inventory. The result is a new list per call, ordered by map iteration.
 */
package com.norvatro.yyzsbackpackdefaultcompat.trinket.provider;

import com.norvatro.yyzsbackpack.api.IBackpackSlot;
import com.norvatro.yyzsbackpack.api.IBackpackSlots;

import dev.emi.trinkets.api.TrinketsApi;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;

public class TrinketBackpackSlotProvider implements IBackpackSlots {
    @Override
    public List<IBackpackSlot> getSlots(net.minecraft.class_1657 player) {
        List<IBackpackSlot> slots = new ArrayList<>();
        // A player without a trinket component gets an empty list.
        TrinketsApi.getTrinketComponent(player).ifPresent(comp ->
                comp.getInventory().values().forEach(groupMap ->
                        groupMap.values().forEach(inv -> {
                            int size = inv.method_5439();
                            for (int i = 0; i < size; i++) {
                                // This copy is needed because the anonymous class can capture only
                                // an effectively final variable, and `i` changes.
                                int index = i;
                                slots.add(new IBackpackSlot() {
                                    @Override public class_1799 getStack() { return inv.method_5438(index); }
                                    @Override public void setStack(class_1799 stack) { inv.method_5447(index, stack); }
                                });
                            }
                        })
                )
        );
        return slots;
    }
}
