// Stand-in for Minecraft's Container: indexed item stacks; each Mojang method and its SRG twin default to each other.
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

    default boolean stillValid(Player player) { return m_6542_(player); }

    default void clearContent() { m_6211_(); }

    default int getMaxStackSize() { return 99; }

    default int m_6643_() { return getContainerSize(); }

    default boolean m_7983_() { return isEmpty(); }

    default ItemStack m_8020_(int index) { return getItem(index); }

    default ItemStack m_7407_(int index, int count) { return removeItem(index, count); }

    default ItemStack m_8016_(int index) { return removeItemNoUpdate(index); }

    default void m_6836_(int index, ItemStack stack) { setItem(index, stack); }

    default void m_6596_() { setChanged(); }

    default boolean m_6542_(Player player) { return stillValid(player); }

    default void m_6211_() { clearContent(); }
}
