/*
 * Moves items between a range of menu slots and the stored contents of a Tom's storage terminal's
 * block entity. matches selects StorageTerminalMenu. transfer reaches the block entity through an
 * accessor and either pushes slot stacks into storage or pulls stored entries into a slot range,
 * following the MoveMode and an optional type filter. getStoredItemTypes lists a sample, made with
 * m_255036_(1), of each stored entry whose quantity is positive.
 */
package com.norvatro.yyzsbackpackdefaultcompat.tomsstorage;

import com.tom.storagemod.gui.StorageTerminalMenu;
import com.tom.storagemod.tile.StorageTerminalBlockEntity;
import com.tom.storagemod.util.StoredItemStack;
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
     * Returns true when anything moved, even partly. The source indices are used only when
     * toContainer is true and the target indices only when it is false, each as a half-open range
     * into f_38839_.
     */
    @Override
    public boolean transfer(AbstractContainerMenu menu, ServerPlayer player,
                            int sourceStart, int sourceEnd, int targetStart, int targetEnd,
                            boolean toContainer, MoveMode mode, List<ItemStack> matchTypes) {
        StorageTerminalMenu term = (StorageTerminalMenu) menu;
        StorageTerminalBlockEntity te = ((StorageTerminalMenuAccessor) term).yyzsbackpack$getTe();
        // Without a block entity there is nowhere to push or pull, so no slot is touched.
        if (te == null) return false;

        boolean movedAny = false;
        boolean all = mode == MoveMode.ALL;

        if (toContainer) {
            Set<ItemStack> processedTypes = new HashSet<>();

            for (int i = sourceStart; i < sourceEnd; ++i) {
                Slot slot = menu.f_38839_.get(i);
                ItemStack stack = slot.m_7993_();
                if (stack.m_41619_()) continue;

                // ALL mode, or a null or empty matchTypes list, turns the type filter off.
                if (!all && matchTypes != null && !matchTypes.isEmpty()) {
                    if (!matchTypes.stream().anyMatch(t -> ItemStack.m_150942_(stack, t))) continue;
                }

                ItemStack toPush = stack.m_41777_();

                // ONE_EACH takes only the first slot of each type, judged by m_150942_ against the
                // samples in processedTypes; later matching slots are skipped even if that first
                // push moved nothing.
                if (mode == MoveMode.ONE_EACH) {
                    if (processedTypes.stream().anyMatch(t -> ItemStack.m_150942_(t, toPush))) continue;
                    processedTypes.add(toPush.m_255036_(1));
                    // Push at most one full stack per item type
                    if (toPush.m_41613_() > toPush.m_41741_()) {
                        toPush.m_41764_(toPush.m_41741_());
                    }
                }

                StoredItemStack pushed = te.pushStack(new StoredItemStack(toPush));
                long remaining = pushed == null ? 0 : pushed.getQuantity();
                // A null result from pushStack counts as fully accepted. Example: m_41613_ of 64
                // with 10 remaining gives moved = 64 - 10 = 54, which is passed to m_41774_ on the
                // slot's stack.
                int moved = toPush.m_41613_() - (int) remaining;
                if (moved > 0) {
                    stack.m_41774_(moved);
                    slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
                    movedAny = true;
                }
            }
        } else {
            Map<StoredItemStack, Long> stacks = te.getStacks();
            if (stacks == null || stacks.isEmpty()) return false;

            // Iterating a copied key list keeps the loops independent of any change pullStack
            // makes to the stored map.
            List<StoredItemStack> keys = new ArrayList<>(stacks.keySet());

            // FILL_MATCHING skips target slots where m_41619_ is true or where m_41613_ already
            // reaches maxStack, and adds to the rest.
            if (mode == MoveMode.FILL_MATCHING) {
                for (int i = targetStart; i < targetEnd; ++i) {
                    Slot targetSlot = menu.f_38839_.get(i);
                    ItemStack targetStack = targetSlot.m_7993_();
                    if (targetStack.m_41619_()) continue;

                    int maxStack = targetSlot.m_5866_(targetStack);
                    if (targetStack.m_41613_() >= maxStack) continue;

                    for (StoredItemStack stored : keys) {
                        if (stored.getQuantity() <= 0) continue;
                        ItemStack template = stored.getStack().m_41777_();
                        if (!ItemStack.m_150942_(template, targetStack)) continue;

                        // Example: m_41613_ of 40 and a maxStack of 64 give need = 24; a matching
                        // entry with quantity 10 gives toPull = 10.
                        int need = maxStack - targetStack.m_41613_();
                        long toPull = Math.min(stored.getQuantity(), need);
                        StoredItemStack pulled = te.pullStack(stored, toPull);
                        // Each slot takes from at most one matching stored entry, so a partial
                        // pull is not made up from another entry in the same call.
                        if (pulled == null) break;
                        ItemStack actual = pulled.getActualStack();
                        if (actual.m_41619_()) break;

                        targetStack.m_41769_(actual.m_41613_());
                        targetSlot.m_6654_();
                        movedAny = true;
                        break;
                    }
                }
            } else {
                for (StoredItemStack stored : keys) {
                    if (stored.getQuantity() <= 0) continue;

                    ItemStack template = stored.getStack().m_41777_();
                    if (!all && matchTypes != null && !matchTypes.isEmpty()) {
                        if (!matchTypes.stream().anyMatch(t -> ItemStack.m_150942_(template, t))) continue;
                    }

                    // Each stored type is capped at template.m_41741_(); for example, a quantity
                    // of 200 with m_41741_ of 64 asks for 64.
                    long want = Math.min(stored.getQuantity(), template.m_41741_());
                    StoredItemStack pulled = te.pullStack(stored, want);
                    if (pulled == null) continue;

                    ItemStack actual = pulled.getActualStack();
                    if (actual.m_41619_()) continue;

                    if (!(menu instanceof IBackpackMenu backpackMenu)) continue;
                    if (backpackMenu.yyzsbackpack$moveItemStackTo(actual, targetStart, targetEnd, false)) {
                        movedAny = true;
                    }

                    // Whatever is left in actual after the move into the target range goes back
                    // through pushOrDrop instead of staying pulled.
                    if (!actual.m_41619_()) {
                        te.pushOrDrop(actual);
                    }
                }
            }
        }

        if (movedAny && !player.m_9236_().f_46443_) {
            term.m_38946_();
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
                    types.add(stored.getStack().m_255036_(1));
                }
            }
            return types;
        }
        return Collections.emptyList();
    }
}
