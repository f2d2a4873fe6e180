/*
 * Exposes a Curios dynamic stack handler through Minecraft's Container interface by forwarding
 * slot size, reads, writes and removals straight to the handler, so code that expects a Container
 * can operate on curio slots. The constructor also stores a slot index that getBackpackSlotIndex
 * returns unchanged.
 */
package com.norvatro.yyzsbackpack.forge;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * Adapter that wraps a Curios IDynamicStackHandler as a Minecraft Container.
 */
public class CuriosContainerAdapter implements Container {
    private final IDynamicStackHandler stackHandler;
    private final int slotIndex;

    public CuriosContainerAdapter(IDynamicStackHandler stackHandler, int slotIndex) {
        this.stackHandler = stackHandler;
        this.slotIndex = slotIndex;
    }

    @Override
    public int m_6643_() {
        return stackHandler.getSlots();
    }

    @Override
    public boolean m_7983_() {
        // Scans slots in order and stops at the first non-empty stack; a handler with zero slots
        // counts as empty.
        for (int i = 0; i < m_6643_(); i++) {
            if (!stackHandler.getStackInSlot(i).m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int index) {
        return stackHandler.getStackInSlot(index);
    }

    @Override
    public ItemStack m_7407_(int index, int count) {
        // Passing false performs the extraction rather than simulating it, and the handler may
        // return fewer items than requested.
        return stackHandler.extractItem(index, count, false);
    }

    @Override
    public ItemStack m_8016_(int index) {
        // Extract the whole stack in the slot
        return stackHandler.extractItem(index, stackHandler.getStackInSlot(index).m_41613_(), false);
    }

    @Override
    public void m_6596_() {
        // Nothing to do
    }

    @Override
    public void m_6836_(int index, ItemStack stack) {
        stackHandler.setStackInSlot(index, stack);
    }

    /**
     * Accepts every player unconditionally.
     */
    @Override
    public boolean m_6542_(Player player) {
        return true;
    }

    @Override
    public void m_6211_() {
        for (int i = 0; i < m_6643_(); i++) {
            // Clears by writing the empty stack into each slot individually.
            stackHandler.setStackInSlot(i, ItemStack.f_41583_);
        }
    }

    public int getBackpackSlotIndex() {
        return slotIndex;
    }
}
