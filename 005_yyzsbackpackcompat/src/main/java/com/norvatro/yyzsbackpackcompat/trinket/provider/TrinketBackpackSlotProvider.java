/*
 * Flattens the player's trinket inventories into backpack slots. For every group and every slot
 * name, each index of that inventory becomes a wrapper that reads and writes the inventory
 * directly. A player without a trinket component gets an empty list, and a new list is built on
 * each call.
 */
package com.norvatro.yyzsbackpackcompat.trinket.provider;

import com.norvatro.yyzsbackpack.api.IBackpackSlot;
import com.norvatro.yyzsbackpack.api.IBackpackSlots;

import dev.emi.trinkets.api.TrinketsApi;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class TrinketBackpackSlotProvider implements IBackpackSlots {

    @Override
    public List<IBackpackSlot> getSlots(class_1657 player) {
        List<IBackpackSlot> slots = new ArrayList<>();

        TrinketsApi.getTrinketComponent(player).ifPresent(component -> component.getInventory().values().forEach(groupMap ->
                groupMap.values().forEach(inventory -> {
                    int size = inventory.method_5439();
                    for (int i = 0; i < size; i++) {
                        // Copies the loop counter into a fixed local, because the anonymous class
                        // can only capture an effectively final value.
                        int index = i;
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
        ));

        return slots;
    }
}
