/*
 * Lets the backpack's transfer buttons move items between menu slots and a Tom's Storage terminal,
 * whose stored items have no menu slots. matches selects terminal menus. transfer reads the
 * terminal's block entity through the accessor and either pushes source slot stacks into storage
 * or pulls stored items into the target slot range. If anything moved, it then sends the menu
 * changes to the client from the server side. getStoredItemTypes lists a one-item copy of each
 * stored type with a positive count, for callers that filter by type.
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

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class TomStorageVirtualHandler implements IVirtualContainer {

    @Override
    public boolean matches(class_1703 menu) {
        return menu instanceof StorageTerminalMenu;
    }

    @Override
    public boolean transfer(class_1703 menu, class_3222 player, int sourceStart, int sourceEnd, int targetStart, int targetEnd, boolean toContainer, MoveMode mode, List<class_1799> matchTypes) {
        StorageTerminalMenu term = (StorageTerminalMenu) menu;
        StorageTerminalBlockEntity te = ((StorageTerminalMenuAccessor) term).yyzsbackpack$getTe();
        // Without a block entity there is no storage to use, so the call reports that nothing
        // moved.
        if (te == null) return false;

        boolean movedAny = false;
        // ALL ignores matchTypes. The other modes keep only matching items whenever matchTypes is
        // non-null and non-empty.
        boolean all = mode == MoveMode.ALL;

        if (toContainer) {
            // ItemStack has no value equality, so seen types are checked by streaming with the
            // same-item-and-components test rather than with contains.
            Set<class_1799> processedTypes = new HashSet<>();
            for (int i = sourceStart; i < sourceEnd; i++) {
                class_1735 slot = menu.field_7761.get(i);
                class_1799 stack = slot.method_7677();
                // Empty slots are always skipped. Outside ALL mode, a stack that matches none of
                // matchTypes is also skipped, and a null or empty matchTypes lets every stack
                // through.
                if (stack.method_7960() || (!all && matchTypes != null && !matchTypes.isEmpty() && matchTypes.stream().noneMatch(t -> class_1799.method_31577(stack, t))))
                    continue;
                // The push works on a copy, so the slot loses only the amount that storage
                // actually accepted.
                class_1799 toPush = stack.method_7972();
                // In ONE_EACH mode only the first slot holding each item type is pushed, and at
                // most one max stack of it; for example, 80 of an item with a max of 64 pushes 64.
                if (mode == MoveMode.ONE_EACH) {
                    if (processedTypes.stream().anyMatch(t -> class_1799.method_31577(t, toPush))) continue;
                    processedTypes.add(toPush.method_46651(1));
                    if (toPush.method_7947() > toPush.method_7914()) toPush.method_7939(toPush.method_7914());
                }
                StoredItemStack pushed = te.pushStack(new StoredItemStack(toPush));
                // pushStack returns the leftover, or null when everything fit. For example,
                // pushing 64 with 10 returned moves 54, and null moves all 64.
                long remaining = pushed == null ? 0 : pushed.getQuantity();
                int moved = toPush.method_7947() - (int) remaining;
                if (moved > 0) {
                    stack.method_7934(moved);
                    // An emptied stack is replaced by the empty stack rather than left in the slot
                    // with a count of zero.
                    slot.method_7673(stack.method_7960() ? class_1799.field_8037 : stack);
                    movedAny = true;
                }
            }
        } else {
            Map<StoredItemStack, Long> stacks = te.getStacks();
            // An empty or null listing has nothing to pull, so the call returns false.
            if (stacks == null || stacks.isEmpty()) return false;
            List<StoredItemStack> keys = new ArrayList<>(stacks.keySet());

            if (mode == MoveMode.FILL_MATCHING) {
                // Top up partially filled target slots with matching items from storage
                for (int i = targetStart; i < targetEnd; i++) {
                    class_1735 targetSlot = menu.field_7761.get(i);
                    class_1799 targetStack = targetSlot.method_7677();
                    // Only non-empty slots that are not yet full are topped up. The limit comes
                    // from the slot, so a slot capped below the item's max stack size is
                    // respected.
                    if (targetStack.method_7960()) continue;
                    int maxStack = targetSlot.method_7676(targetStack);
                    if (targetStack.method_7947() >= maxStack) continue;

                    for (StoredItemStack stored : keys) {
                        if (stored.getQuantity() <= 0) continue;
                        class_1799 template = stored.getStack().method_7972();
                        if (!class_1799.method_31577(template, targetStack)) continue;

                        // For example, a max of 64 with 50 in the slot gives a need of 14. With
                        // only 5 stored, 5 are pulled.
                        int need = maxStack - targetStack.method_7947();
                        long toPull = Math.min(stored.getQuantity(), need);
                        StoredItemStack pulled = te.pullStack(stored, toPull);
                        // Each slot takes from the first matching stored entry only and then
                        // stops, whether or not it became full.
                        if (pulled == null) break;
                        class_1799 actual = pulled.getActualStack();
                        if (actual.method_7960()) break;

                        // The slot's stack grows in place, so the slot is marked changed
                        // explicitly.
                        targetStack.method_7933(actual.method_7947());
                        targetSlot.method_7668();
                        movedAny = true;
                        break;
                    }
                }
            } else {
                for (StoredItemStack stored : keys) {
                    if (stored.getQuantity() <= 0) continue;
                    class_1799 template = stored.getStack().method_7972();
                    if (!all && matchTypes != null && !matchTypes.isEmpty() && matchTypes.stream().noneMatch(t -> class_1799.method_31577(template, t)))
                        continue;

                    // At most one max stack of each stored type is pulled per call; for example,
                    // 64 of 200 stored cobblestone.
                    long want = Math.min(stored.getQuantity(), template.method_7914());
                    StoredItemStack pulled = te.pullStack(stored, want);
                    if (pulled == null) continue;
                    class_1799 actual = pulled.getActualStack();
                    // Placement goes through IBackpackMenu's merge, which fills the target range
                    // from targetStart upward and shrinks actual by the amount it places.
                    if (actual.method_7960() || !(menu instanceof IBackpackMenu backpackMenu)) continue;

                    if (backpackMenu.yyzsbackpack$moveItemStackTo(actual, targetStart, targetEnd, false)) {
                        movedAny = true;
                    }

                    // Return whatever did not fit back to storage
                    if (!actual.method_7960()) {
                        te.pushOrDrop(actual);
                    }
                }
            }
        }

        // Changes are broadcast only on the server side and only when something moved.
        if (movedAny && !player.method_37908().field_9236) {
            term.method_7623();
        }
        return movedAny;
    }

    @Override
    public List<class_1799> getStoredItemTypes(class_1703 menu) {
        if (menu instanceof StorageTerminalMenu term) {
            StorageTerminalBlockEntity te = ((StorageTerminalMenuAccessor) term).yyzsbackpack$getTe();
            if (te == null) return Collections.emptyList();
            List<class_1799> types = new ArrayList<>();
            // Each stored type becomes a count-one copy, so callers compare types without seeing
            // or changing stored counts.
            for (StoredItemStack stored : te.getStacks().keySet()) {
                if (stored.getQuantity() > 0) {
                    types.add(stored.getStack().method_46651(1));
                }
            }
            return types;
        }
        return Collections.emptyList();
    }
}
