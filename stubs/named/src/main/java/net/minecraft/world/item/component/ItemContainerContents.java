// Stand-in for Minecraft's ItemContainerContents: the stacks stored in an item.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {
    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) {
        this.items = items;
    }

    public static ItemContainerContents fromItems(List<ItemStack> items) {
        List<ItemStack> copy = new ArrayList<>();
        for (ItemStack stack : items) copy.add(stack.copy());
        return new ItemContainerContents(copy);
    }

    public void copyInto(NonNullList<ItemStack> list) {
        for (int i = 0; i < list.size(); i++) {
            list.set(i, i < items.size() ? items.get(i).copy() : ItemStack.EMPTY);
        }
    }

    /**
     * Returns the backing list itself, so changes to it change these contents, unlike Minecraft,
     * whose stream() gives a Stream.
     */
    public List<ItemStack> stream() {
        return items;
    }

    public boolean isEmpty() {
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemContainerContents other) || other.items.size() != items.size()) return false;
        for (int i = 0; i < items.size(); i++) {
            ItemStack a = items.get(i), b = other.items.get(i);
            if (a.getCount() != b.getCount() || !ItemStack.isSameItemSameComponents(a, b)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return items.size();
    }
}
