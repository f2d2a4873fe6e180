/*
 * Exposes every slot of every trinket inventory the player has, across all groups and slot types,
 * as IBackpackSlot views. Each view reads and writes the trinket inventory directly. A player
 * without a trinket component gets an empty list.
 */
package com.norvatro.yyzsbackpackdefaultcompat.trinket.provider;

import com.norvatro.yyzsbackpack.api.IBackpackSlot;
import com.norvatro.yyzsbackpack.api.IWeightSlots;

import dev.emi.trinkets.api.TrinketsApi;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TrinketWeightSlotProvider implements IWeightSlots {
    @Override
    public List<IBackpackSlot> getWeightSlots(Player player) {
        List<IBackpackSlot> slots = new ArrayList<>();
        TrinketsApi.getTrinketComponent(player).ifPresent(comp ->
                comp.getInventory().values().forEach(groupMap ->
                        groupMap.values().forEach(inv -> {
                            int size = inv.getContainerSize();
                            for (int i = 0; i < size; i++) {
                                // The loop index is copied into a local variable because the
                                // anonymous class can only capture effectively final variables.
                                // Each view therefore keeps its own index.
                                int index = i;
                                slots.add(new IBackpackSlot() {
                                    @Override public ItemStack getStack() { return inv.getItem(index); }
                                    @Override public void setStack(ItemStack stack) { inv.setItem(index, stack); }
                                });
                            }
                        })
                )
        );
        return slots;
    }
}
