// Stand-in for Minecraft's Container: indexed stacks; Mojang methods and SRG twins default to each other (twins hold plain bodies).
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    default int getContainerSize() { return m_6643_(); }

    default boolean isEmpty() { return m_7983_(); }

    default ItemStack getItem(int index) { return m_8020_(index); }

    default ItemStack removeItem(int index, int count) { return m_7407_(index, count); }

    default ItemStack removeItemNoUpdate(int index) { return m_8016_(index); }

    default void setItem(int index, ItemStack stack) { m_6836_(index, stack); }

    default void setChanged() { m_6596_(); }

    default void clearContent() { m_6211_(); }

    default int getMaxStackSize() { return 99; }

    default int m_6643_() { return getContainerSize(); }

    default boolean m_7983_() {
        for (int i = 0; i < getContainerSize(); i++) if (!getItem(i).isEmpty()) return false;
        return true;
    }

    default ItemStack m_8020_(int index) { return getItem(index); }

    default ItemStack m_7407_(int index, int count) {
        ItemStack stack = getItem(index);
        ItemStack taken = stack.split(count);
        if (stack.isEmpty()) setItem(index, ItemStack.EMPTY);
        return taken;
    }

    default ItemStack m_8016_(int index) {
        ItemStack stack = getItem(index);
        setItem(index, ItemStack.EMPTY);
        return stack;
    }

    default void m_6836_(int index, ItemStack stack) { setItem(index, stack); }

    /**
     * Does nothing here, and m_6542_ below always gives true; in Minecraft's Container, setChanged
     * and stillValid are abstract, so each container supplies them.
     */
    default void m_6596_() { }

    default boolean m_6542_(Player player) { return true; }

    default void m_6211_() {
        for (int i = 0; i < getContainerSize(); i++) setItem(i, ItemStack.EMPTY);
    }
}
