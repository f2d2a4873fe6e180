/*
 * Builds the same Curios-backed slot list as the backpack slot provider, for the weight lookup
 * that is registered through registerWeightProvider. Each wrapper gets and sets the Curios stack
 * at its own index when called. The result is empty if the player has no Curios inventory.
 */
package com.norvatro.yyzsbackpackcompat.curios.provider;

import com.norvatro.yyzsbackpack.api.IBackpackSlot;
import com.norvatro.yyzsbackpack.api.IWeightSlots;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;

public class CuriosWeightSlotProvider implements IWeightSlots {
    @Override
    public List<IBackpackSlot> getWeightSlots(Player player) {
        List<IBackpackSlot> slots = new ArrayList<>();

        CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
            handler.getCurios().values().forEach(stacksHandler -> {
                var stacks = stacksHandler.getStacks();
                int size = stacksHandler.getSlots();

                for (int i = 0; i < size; i++) {
                    // Indices 0 to size-1 of each stacks handler are wrapped in the order the
                    // curios map yields its values, with size taken from getSlots.
                    final int index = i;
                    slots.add(new IBackpackSlot() {
                        @Override
                        public ItemStack getStack() {
                            return stacks.getStackInSlot(index);
                        }

                        @Override
                        public void setStack(ItemStack stack) {
                            stacks.setStackInSlot(index, stack);
                        }
                    });
                }
            });
        });
        return slots;
    }
}
