/*
 * Builds the player's weight-slot list from Curios, registered as the weight provider. The
 * traversal is identical to the backpack slot provider: every slot of every curio type, wrapped as
 * a slot whose get and set go to the owning stack handler. A fresh list is made on each call, and
 * it is empty when no Curios inventory is present.
 */
package com.norvatro.yyzsbackpackcompat.curios.provider;

import com.norvatro.yyzsbackpack.api.IBackpackSlot;
import com.norvatro.yyzsbackpack.api.IWeightSlots;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosWeightSlotProvider implements IWeightSlots {

    @Override
    public List<IBackpackSlot> getWeightSlots(Player player) {
        List<IBackpackSlot> slots = new ArrayList<>();
        // If the player has no Curios inventory, the lambda is skipped and an empty list comes
        // back.
        CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
            for (ICurioStacksHandler stacksHandler : handler.getCurios().values()) {
                IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                // Each curio type contributes this many entries, in the order its map yields them.
                int slotCount = stacksHandler.getSlots();
                for (int i = 0; i < slotCount; i++) {
                    // The index is copied into a final local so each adapter keeps its own slot
                    // number.
                    int index = i;
                    // Reads and writes reach the stack handler at call time, not from a copy taken
                    // during the loop.
                    slots.add(new IBackpackSlot() {
                        @Override
                        public ItemStack getStack() {
                            return stackHandler.getStackInSlot(index);
                        }

                        @Override
                        public void setStack(ItemStack stack) {
                            stackHandler.setStackInSlot(index, stack);
                        }
                    });
                }
            }
        });
        return slots;
    }
}
