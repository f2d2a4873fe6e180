// Stand-in for Minecraft's Slot: one index of a container at a screen position (Mojang and SRG names).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container container;
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public int getContainerSlot() {
        return slot;
    }

    public ItemStack getItem() {
        return container.getItem(slot);
    }

    public boolean hasItem() {
        return !getItem().isEmpty();
    }

    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }

    public void setByPlayer(ItemStack stack) {
        m_269060_(stack);
    }

    public void onTake(Player player, ItemStack stack) {
        m_142406_(player, stack);
    }

    public void setChanged() {
        container.setChanged();
    }

    public boolean mayPlace(ItemStack stack) {
        return true;
    }

    public int getMaxStackSize() {
        return container.getMaxStackSize();
    }

    public int getMaxStackSize(ItemStack stack) {
        return Math.min(getMaxStackSize(), stack.getMaxStackSize());
    }

    public ItemStack remove(int amount) {
        return container.removeItem(slot, amount);
    }

    public boolean isActive() {
        return true;
    }

    // SRG names; the two that Forge-era slots override hold the body, their Mojang twins call them
    public ItemStack m_7993_() {
        return getItem();
    }

    public void m_5852_(ItemStack stack) {
        set(stack);
    }

    public void m_6654_() {
        setChanged();
    }

    public int m_5866_(ItemStack stack) {
        return getMaxStackSize(stack);
    }

    public void m_269060_(ItemStack stack) {
        set(stack);
    }

    public void m_142406_(Player player, ItemStack stack) {
        setChanged();
    }
}
