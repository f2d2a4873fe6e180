// Stand-in for Minecraft's player Inventory: items, armor and offhand compartments, indexed in that order.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> items;
    public final NonNullList<ItemStack> armor;
    public final NonNullList<ItemStack> offhand;
    private final List<NonNullList<ItemStack>> compartments;
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
        this.items = NonNullList.withSize(36, ItemStack.EMPTY);
        this.armor = NonNullList.withSize(4, ItemStack.EMPTY);
        this.offhand = NonNullList.withSize(1, ItemStack.EMPTY);
        this.compartments = List.of(items, armor, offhand);
    }

    private NonNullList<ItemStack> compartment(int[] index) {
        for (NonNullList<ItemStack> list : compartments) {
            if (index[0] < list.size()) return list;
            index[0] -= list.size();
        }
        return null;
    }

    @Override
    public int getContainerSize() {
        return items.size() + armor.size() + offhand.size();
    }

    @Override
    public ItemStack getItem(int index) {
        int[] i = {index};
        NonNullList<ItemStack> list = index < 0 ? null : compartment(i);
        return list == null ? ItemStack.EMPTY : list.get(i[0]);
    }

    @Override
    public void setItem(int index, ItemStack stack) {
        int[] i = {index};
        NonNullList<ItemStack> list = compartment(i);
        if (list != null) list.set(i[0], stack);
    }

    // the first empty slot of the main inventory takes the stack; without one, the game drops it
    public void placeItemBackInInventory(ItemStack stack) {
        // Unlike Minecraft, which first tops up matching stacks and drops what finds no room, this
        // stub only fills empty main slots, moving the whole stack into the first one and leaving
        // nothing behind to drop.
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) items.set(i, stack.split(stack.getCount()));
        }
    }

    public void m_150079_(ItemStack stack) {
        placeItemBackInInventory(stack);
    }
}
