/*
 * Exposes every Curios slot of a player to the backpack as a flat list of IBackpackSlot views. It
 * visits each Curios slot group in the order the curios map yields its values, and each slot index
 * from zero upward within a group. The views hold no items themselves: reads and writes go
 * straight to the Curios stack handler at the captured index.
 */
package com.norvatro.yyzsbackpackcompat.curios.provider;

import com.norvatro.yyzsbackpack.api.IBackpackSlot;
import com.norvatro.yyzsbackpack.api.IBackpackSlots;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosBackpackSlotProvider implements IBackpackSlots {
    @Override
    public List<IBackpackSlot> getSlots(Player player) {
        List<IBackpackSlot> list = new ArrayList<>();
        // A player with no Curios inventory gets an empty list, not null.
        ICuriosItemHandler curiosHandler = CuriosApi.getCuriosInventoryOrNull(player);
        if (curiosHandler != null) {
            for (ICurioStacksHandler stacksHandler : curiosHandler.getCurios().values()) {
                IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                int slots = stacksHandler.getSlots();

                for (int i = 0; i < slots; i++) {
                    // The loop counter is copied into a final local so each anonymous slot
                    // captures its own index rather than the loop's last value.
                    final int index = i;

                    list.add(new IBackpackSlot() {
                        @Override
                        public ItemStack getStack() {
                            return stackHandler.getStackInSlot(index);
                        }

                        @Override
                        public void setStack(ItemStack stack) {
                            // A write replaces the item inside Curios immediately, with no copy
                            // kept by this view.
                            stackHandler.setStackInSlot(index, stack);
                        }
                    });
                }
            }
        }

        return list;
    }
}
