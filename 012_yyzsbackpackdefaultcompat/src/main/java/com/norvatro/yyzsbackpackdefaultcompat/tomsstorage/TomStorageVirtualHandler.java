/*
 * Lets the backpack API move items between a StorageTerminalMenu's slots and the terminal's block
 * entity. matches limits the handler to terminal menus. transfer either pushes slot stacks into
 * the block entity or pulls stored stacks into a target slot range, filtered by MoveMode and
 * matchTypes. getStoredItemTypes lists a one-count copy of each stored type with positive
 * quantity. The block entity is reached through StorageTerminalMenuAccessor; when it is null,
 * transfer returns false and getStoredItemTypes returns an empty list.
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
import java.util.List;
import java.util.Map;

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
        // In ALL mode the matchTypes filter is never applied.
        boolean all = mode == MoveMode.ALL;
        StorageTerminalMenu term = (StorageTerminalMenu) menu;
        StorageTerminalBlockEntity te = ((StorageTerminalMenuAccessor) term).yyzsbackpack$getTe();

        if (te == null) {
            return false;
        }

        boolean movedAny = false;

        if (toContainer) {
            // BACKPACK -> TERMINAL
            List<class_1799> movedTypes = new ArrayList<>();
            // sourceStart is inclusive and sourceEnd is exclusive; both index menu.field_7761
            // directly.
            for (int i = sourceStart; i < sourceEnd; i++) {
                class_1735 slot = menu.field_7761.get(i);
                class_1799 stack = slot.method_7677();

                if (stack.method_7960()) {
                    continue;
                }

                // Skip stacks that don't match the requested types
                if (!all && matchTypes != null && !matchTypes.isEmpty()) {
                    if (!matchTypes.stream().anyMatch(t -> class_1799.method_31577(stack, t))) continue;
                }

                // In ONE_EACH mode only the first slot of each type is pushed. The type is
                // recorded before the push, so later slots of that type are skipped even if the
                // first push moved nothing.
                if (mode == MoveMode.ONE_EACH) {
                    if (movedTypes.stream().anyMatch(t -> class_1799.method_31577(stack, t))) continue;
                    movedTypes.add(stack.method_46651(1));
                }

                // Push a copy of the slot's stack; what comes back is what didn't fit
                StoredItemStack pushed = te.pushStack(new StoredItemStack(stack.method_7972()));

                // A null return means the whole copy fit, so nothing remains in the slot.
                long remaining = (pushed == null) ? 0 : pushed.getQuantity();
                // If 64 items are pushed and 20 come back, the slot is cut to 20 and the move
                // counts. If all 64 come back, the slot is left alone and movedAny stays as it
                // was.
                if (remaining < stack.method_7947()) {
                    stack.method_7939((int) remaining);
                    if (stack.method_7960()) {
                        // An emptied slot gets the shared class_1799.field_8037 instead of the
                        // zero-count stack.
                        slot.method_7673(class_1799.field_8037);
                    } else {
                        slot.method_7673(stack);
                    }
                    movedAny = true;
                }
            }
        } else {
            // TERMINAL -> BACKPACK
            Map<StoredItemStack, TerminalItemStack> stacks = te.getStacks();
            // With no stored stacks there is nothing to pull, so the method returns without the
            // sync call.
            if (stacks == null || stacks.isEmpty()) {
                return false;
            }

            // Iterate over a copy of keys to avoid concurrent modification
            List<StoredItemStack> keys = new ArrayList<>(stacks.keySet());

            for (StoredItemStack stored : keys) {
                // Entries with zero or negative quantity are skipped; they still count as keys in
                // the map.
                if (stored.getQuantity() <= 0) continue;

                // Get a template for the stack (to check tags/components)
                class_1799 template = stored.getStack().method_7972();

                // Skip stacks that don't match the requested types
                if (!all && matchTypes != null && !matchTypes.isEmpty()) {
                    if (!matchTypes.stream().anyMatch(t -> class_1799.method_31577(template, t))) continue;
                }

                // Pull at most one full stack of this item
                long want = Math.min(stored.getQuantity(), template.method_7914());

                StoredItemStack pulled = te.pullStack(stored, want);
                // A null pull means nothing could be taken, so this type is skipped.
                if (pulled == null) continue;

                class_1799 actual = pulled.getActualStack();

                // Placement only happens through IBackpackMenu. After a successful move, any part
                // still left in actual goes back through pushOrDrop. After a failed move, the
                // whole pulled stack does.
                if (menu instanceof IBackpackMenu backpackMenu) {
                    if (backpackMenu.yyzsbackpack$moveItemStackTo(actual, targetStart, targetEnd, false)) {
                        movedAny = true;
                        if (!actual.method_7960()) {
                            te.pushOrDrop(actual);
                        }
                    } else {
                        te.pushOrDrop(actual);
                    }
                }
            }
        }

        // method_7623 on the terminal menu is only called when at least one item moved and the
        // player's level reports field_9236 as false.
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
            // Each entry is a one-count copy, so callers get types rather than quantities.
            List<class_1799> types = new ArrayList<>();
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
