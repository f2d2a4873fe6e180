// Stand-in for Curios' DynamicStackHandler: a list of stacks that inserts and extracts like an item handler.
package top.theillusivec4.curios.common.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class DynamicStackHandler implements IDynamicStackHandler {
    private final NonNullList<ItemStack> stacks;

    public DynamicStackHandler(int size) {
        this.stacks = NonNullList.withSize(size, ItemStack.EMPTY);
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack here = stacks.get(slot);
        // Unlike Forge's item handlers, the amount is not capped at the stack's max stack size.
        int taken = Math.min(amount, here.getCount());
        if (taken <= 0) return ItemStack.EMPTY;
        ItemStack out = here.copyWithCount(taken);
        if (!simulate) stacks.set(slot, here.getCount() == taken ? ItemStack.EMPTY : here.copyWithCount(here.getCount() - taken));
        return out;
    }
}
