/*
 * Lets the backpack's bulk-move operations work against a Tom's Storage terminal. It uses the
 * terminal's block entity, reached through StorageTerminalMenuAccessor, instead of real container
 * slots. transfer either pushes items from a slot range into storage or pulls stored items into a
 * slot range, depending on the direction. getStoredItemTypes lists the stored item types. Each
 * path returns whether anything moved, and the menu broadcasts changes on the server only when it
 * did.
 */
package com.norvatro.yyzsbackpackdefaultcompat.tomsstorage;

import com.tom.storagemod.block.entity.StorageTerminalBlockEntity;
import com.tom.storagemod.inventory.StoredItemStack;
import com.tom.storagemod.inventory.TerminalItemStack;
import com.tom.storagemod.menu.StorageTerminalMenu;
import com.norvatro.yyzsbackpack.api.IBackpackMenu;
import com.norvatro.yyzsbackpack.api.IVirtualContainer;
import com.norvatro.yyzsbackpack.api.enums.MoveMode;
import com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.StorageTerminalMenuAccessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class TomStorageVirtualHandler implements IVirtualContainer {

    @Override
    public boolean matches(AbstractContainerMenu menu) {
        return menu instanceof StorageTerminalMenu;
    }

    /**
     * Slot ranges have exclusive ends. The source range is read when pushing to the container, and
     * the target range is filled when pulling. A missing block entity yields false with nothing
     * moved.
     */
    @Override
    public boolean transfer(
            AbstractContainerMenu menu, ServerPlayer player,
            int sourceStart, int sourceEnd,
            int targetStart, int targetEnd,
            boolean toContainer, MoveMode mode, List<ItemStack> matchTypes
    ) {
        StorageTerminalMenu term = (StorageTerminalMenu) menu;
        StorageTerminalBlockEntity te = ((StorageTerminalMenuAccessor) term).yyzsbackpack$getTe();
        if (te == null) return false;

        boolean movedAny = false;
        // ALL mode skips the matchTypes filter entirely, and a null or empty matchTypes also lets
        // every stack through.
        boolean all = (mode == MoveMode.ALL);

        if (toContainer) {
            // Used only in ONE_EACH mode so that just the first slot of each type is pushed. With
            // two slots of the same item, only the first is pushed.
            Set<ItemStack> processedTypes = new HashSet<>();
            for (int i = sourceStart; i < sourceEnd; i++) {
                Slot slot = menu.slots.get(i);
                ItemStack stack = slot.getItem();
                if (stack.isEmpty()) continue;

                if (!all && matchTypes != null && !matchTypes.isEmpty()) {
                    if (!matchTypes.stream()
                            .anyMatch(t -> ItemStack.isSameItemSameComponents(stack, t))) continue;
                }

                ItemStack toPush = stack.copy();
                if (mode == MoveMode.ONE_EACH) {
                    if (processedTypes.stream()
                            .anyMatch(t -> ItemStack.isSameItemSameComponents(t, toPush))) continue;
                    processedTypes.add(toPush.copyWithCount(1));
                    // In ONE_EACH mode an oversized stack is capped at its max stack size before
                    // pushing.
                    if (toPush.getCount() > toPush.getMaxStackSize()) {
                        toPush.setCount(toPush.getMaxStackSize());
                    }
                }

                // pushStack hands back what storage did not accept, and null is treated as nothing
                // left over. Example: pushing 64 with 14 remaining moves 50 and leaves 14 in the
                // slot.
                StoredItemStack pushed = te.pushStack(new StoredItemStack(toPush));
                long remaining = pushed == null ? 0 : pushed.getQuantity();
                int moved = toPush.getCount() - (int) remaining;
                if (moved > 0) {
                    stack.shrink(moved);
                    // A fully drained slot is set to ItemStack.EMPTY instead of keeping a
                    // zero-count stack.
                    slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
                    movedAny = true;
                }
            }
        } else {
            Map<StoredItemStack, TerminalItemStack> stacks = te.getStacks();
            if (stacks == null || stacks.isEmpty()) return false;

            // Iterates over a copy of the keys instead of the map's live key set.
            List<StoredItemStack> keys = new ArrayList<>(stacks.keySet());

            // FILL_MATCHING only tops up target slots that are non-empty and not yet full. Each
            // slot draws from at most one matching stored entry, because every path inside the
            // inner loop ends with a break.
            if (mode == MoveMode.FILL_MATCHING) {
                for (int i = targetStart; i < targetEnd; i++) {
                    Slot targetSlot = menu.slots.get(i);
                    ItemStack targetStack = targetSlot.getItem();
                    if (targetStack.isEmpty()) continue;

                    int maxStack = targetSlot.getMaxStackSize(targetStack);
                    if (targetStack.getCount() >= maxStack) continue;

                    for (StoredItemStack stored : keys) {
                        if (stored.getQuantity() <= 0) continue;
                        ItemStack template = stored.getStack().copy();
                        if (!ItemStack.isSameItemSameComponents(template, targetStack)) continue;

                        // Example: a slot holding 40 with a max of 64 needs 24. With 100 stored,
                        // 24 is requested, and with 10 stored only 10 is requested.
                        int need = maxStack - targetStack.getCount();
                        long toPull = Math.min(stored.getQuantity(), need);
                        StoredItemStack pulled = te.pullStack(stored, toPull);
                        // A failed or empty pull stops the search for that slot, and the loop
                        // moves on to the next target slot.
                        if (pulled == null) break;

                        ItemStack actual = pulled.getActualStack();
                        if (actual.isEmpty()) break;

                        targetStack.grow(actual.getCount());
                        targetSlot.setChanged();
                        movedAny = true;
                        break;
                    }
                }
            } else {
                // Other modes pull at most one stack per stored type and place it through the
                // menu's own move logic into the target range.
                for (StoredItemStack stored : keys) {
                    if (stored.getQuantity() <= 0) continue;
                    ItemStack template = stored.getStack().copy();

                    if (!all && matchTypes != null && !matchTypes.isEmpty()) {
                        if (!matchTypes.stream()
                                .anyMatch(t -> ItemStack.isSameItemSameComponents(template, t))) continue;
                    }

                    // Example: 300 stored with a max stack of 64 requests 64, and 20 stored
                    // requests 20.
                    long want = Math.min(stored.getQuantity(), template.getMaxStackSize());
                    StoredItemStack pulled = te.pullStack(stored, want);
                    if (pulled == null) continue;

                    ItemStack actual = pulled.getActualStack();
                    if (actual.isEmpty()) continue;

                    if (menu instanceof IBackpackMenu backpackMenu) {
                        if (backpackMenu.yyzsbackpack$moveItemStackTo(actual, targetStart, targetEnd, false)) {
                            movedAny = true;
                        }
                    } else {
                        continue;
                    }
                    // Whatever is still in actual after the move goes back into storage through
                    // pushOrDrop.
                    if (!actual.isEmpty()) {
                        te.pushOrDrop(actual);
                    }
                }
            }
        }

        // Changes are broadcast only on the logical server, and only when something actually
        // moved.
        if (movedAny && !player.level().isClientSide()) {
            term.broadcastChanges();
        }
        return movedAny;
    }

    @Override
    public List<ItemStack> getStoredItemTypes(AbstractContainerMenu menu) {
        if (menu instanceof StorageTerminalMenu term) {
            StorageTerminalBlockEntity te = ((StorageTerminalMenuAccessor) term).yyzsbackpack$getTe();
            if (te == null) return Collections.emptyList();

            List<ItemStack> types = new ArrayList<>();
            for (StoredItemStack stored : te.getStacks().keySet()) {
                if (stored.getQuantity() > 0) {
                    types.add(stored.getStack().copyWithCount(1));
                }
            }
            return types;
        }
        return Collections.emptyList();
    }
}
