/*
 * Moves items between the slots of an AE2 ME storage terminal menu and the grid storage behind it,
 * and lists the item types that storage holds. transfer gets the storage and energy source through
 * the menu accessor. It then either pushes slot stacks in with powered insertion or pulls stacks
 * out with powered extraction, picking its slot filter and amounts from the MoveMode and
 * matchTypes. Both directions need the terminal to reach its grid; if it cannot, or storage or
 * energy is missing, nothing changes and the result is false or an empty list.
 */
package com.norvatro.yyzsbackpackdefaultcompat.ae2;

import appeng.api.networking.energy.IEnergySource;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.KeyCounter;
import appeng.api.storage.MEStorage;
import appeng.api.storage.StorageHelper;
import appeng.menu.me.common.MEStorageMenu;

import com.norvatro.yyzsbackpack.api.IBackpackMenu;
import com.norvatro.yyzsbackpack.api.IVirtualContainer;
import com.norvatro.yyzsbackpack.api.enums.MoveMode;
import com.norvatro.yyzsbackpackdefaultcompat.mixin.ae2.MEStorageMenuAccessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class AE2VirtualHandler implements IVirtualContainer {

    /**
     * Claims any MEStorageMenu, subclasses included, so every AE2 terminal built on that menu is
     * routed to this handler.
     */
    @Override
    public boolean matches(AbstractContainerMenu menu) {
        return menu instanceof MEStorageMenu;
    }

    /**
     * Returns true only if at least one item moved. The source indices are used when pushing into
     * the network (toContainer true) and the target indices when pulling out; each range runs from
     * start up to but not including end.
     */
    @Override
    public boolean transfer(AbstractContainerMenu menu, ServerPlayer player, int sourceStart, int sourceEnd, int targetStart, int targetEnd, boolean toContainer, MoveMode mode, List<ItemStack> matchTypes) {
        MEStorageMenu term = (MEStorageMenu) menu;
        MEStorageMenuAccessor accessor = (MEStorageMenuAccessor) term;

        // Returns before reading storage, so a terminal cut off from its grid neither inserts nor
        // extracts.
        if(!accessor.yyzsbackpack$canInteractWithGrid()) return false;

        MEStorage storage = accessor.yyzsbackpack$getStorage();
        IEnergySource energySource = accessor.yyzsbackpack$getEnergySource();
        if (storage == null || energySource == null) return false;

        boolean movedAny = false;

        boolean all = (mode == MoveMode.ALL);

        if (toContainer) {
            // Player Inventory -> Terminal
            Set<AEItemKey> processed = new HashSet<>();

            for (int i = sourceStart; i < sourceEnd; i++) {
                Slot slot = menu.f_38839_.get(i);
                ItemStack stack = slot.m_7993_();
                if (stack.m_41619_()) continue;

                // The type filter applies only outside ALL mode and only when matchTypes has
                // entries; a null or empty list lets every stack through.
                if (!all && matchTypes != null && !matchTypes.isEmpty()) {
                    // 普通模式：只移动匹配的
                    boolean match = false;
                    for (ItemStack type : matchTypes) {
                        if (ItemStack.m_150942_(stack, type)) {
                            match = true;
                            break;
                        }
                    }
                    if (!match) continue;
                }

                AEItemKey key = AEItemKey.of(stack);
                if (key == null) continue;

                long toPush = 0;
                if (mode == MoveMode.ONE_EACH) {
                    // In ONE_EACH mode only the first slot seen for each item key is pushed,
                    // capped at that key's max stack size: two slots holding 64 of one item send
                    // 64 from the first and skip the second.
                    if (!processed.add(key)) continue;
                    toPush = Math.min(stack.m_41613_(), key.getMaxStackSize());
                } else {
                    toPush = stack.m_41613_();
                }

                // poweredInsert returns how much the network actually accepted, which can be below
                // toPush, so the slot is shrunk by that figure only; the int cast holds because
                // toPush never exceeds the stack's count.
                long inserted = StorageHelper.poweredInsert(energySource, storage, key, toPush, term.getActionSource());
                if (inserted > 0) {
                    stack.m_41774_((int) inserted);
                    slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
                    movedAny = true;
                }
            }
        } else {
            // Terminal -> Player Inventory
            KeyCounter available = storage.getAvailableStacks();
            // An empty network ends the pull direction at once with false.
            if (available.isEmpty()) return false;

            // The keys and every amount read from available come from this one snapshot and are
            // not queried again after extractions in the loops below.
            List<AEKey> keys = new ArrayList<>(available.keySet());

            // 如果是 Fill Matching 模式，使用专门的逻辑
            if (mode == MoveMode.FILL_MATCHING) {
                // 遍历 Target Slots
                for (int i = targetStart; i < targetEnd; i++) {
                    Slot targetSlot = menu.f_38839_.get(i);
                    ItemStack targetStack = targetSlot.m_7993_();

                    if (!targetStack.m_41619_()) {
                        int maxStack = targetSlot.m_5866_(targetStack);
                        // Slots already at maxStack are left alone.
                        if (targetStack.m_41613_() < maxStack) {
                            // Try to fill
                            for (AEKey aeKey : keys) {
                                if (aeKey instanceof AEItemKey itemKey) {
                                    // The first key that matches the slot's stack through
                                    // m_150942_ ends the search for this slot, whether or not its
                                    // extraction succeeds.
                                    if (ItemStack.m_150942_(itemKey.toStack(), targetStack)) {
                                        long amount = available.get(aeKey);
                                        if (amount <= 0) break;

                                        // need is the room left in the slot: a slot holding 40
                                        // with a limit of 64 asks for 24, and a network holding
                                        // only 10 of that item yields 10.
                                        int need = maxStack - targetStack.m_41613_();
                                        long toPull = Math.min(amount, need);

                                        long extracted = StorageHelper.poweredExtraction(energySource, storage, itemKey, toPull, term.getActionSource());
                                        if (extracted > 0) {
                                            // The stack is grown in place, so only notify the slot
                                            targetStack.m_41769_((int) extracted);
                                            targetSlot.m_6654_();
                                            movedAny = true;
                                        }
                                        break; // Done with this slot
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                for (AEKey aeKey : keys) {
                    if (!(aeKey instanceof AEItemKey itemKey)) continue;

                    long amount = available.get(aeKey);
                    if (amount <= 0) continue;

                    ItemStack template = itemKey.toStack();

                    if (!all && matchTypes != null && !matchTypes.isEmpty()) {
                        boolean match = false;
                        for (ItemStack type : matchTypes) {
                            if (ItemStack.m_150942_(template, type)) {
                                match = true;
                                break;
                            }
                        }
                        if (!match) continue;
                    }

                    // At most one max stack is pulled per key per call: 200 of an item with a max
                    // of 64 extracts 64 and leaves 136 in the network.
                    long want = Math.min(amount, itemKey.getMaxStackSize());
                    long extracted = StorageHelper.poweredExtraction(energySource, storage, itemKey, want, term.getActionSource());
                    if (extracted <= 0) continue;

                    ItemStack actual = itemKey.toStack((int) extracted);

                    if (menu instanceof IBackpackMenu backpackMenu) {
                        // Placement into the target range goes through the backpack menu's move
                        // method; the remainder check below relies on it shrinking actual in
                        // place.
                        if (backpackMenu.yyzsbackpack$moveItemStackTo(actual, targetStart, targetEnd, false)) {
                            movedAny = true;
                        }
                        // Put back whatever did not fit
                        if (!actual.m_41619_()) {
                            AEItemKey rem = AEItemKey.of(actual);
                            if (rem != null) {
                                // The reinsert shrinks actual by what the network accepted back;
                                // whatever it still refuses is passed on through the player object
                                // on the next line.
                                actual.m_41774_((int) StorageHelper.poweredInsert(energySource, storage, rem, actual.m_41613_(), term.getActionSource()));
                            }
                            player.m_150109_().m_150079_(actual);
                        }
                    }
                }
            }
        }

        // m_38946_ on the terminal is called only when something moved, so a failed transfer
        // leaves the menu untouched.
        if (movedAny) {
            term.m_38946_();
        }
        return movedAny;
    }

    /**
     * Gives one stack of size 1 per item key in the network and skips keys that are not items. A
     * non-terminal menu, an unreachable grid or missing storage all give an empty list.
     */
    @Override
    public List<ItemStack> getStoredItemTypes(AbstractContainerMenu menu) {
        if (menu instanceof MEStorageMenu term) {
            MEStorageMenuAccessor accessor = (MEStorageMenuAccessor) term;

            if(!accessor.yyzsbackpack$canInteractWithGrid()) return Collections.emptyList();

            MEStorage storage = accessor.yyzsbackpack$getStorage();
            if (storage == null) return Collections.emptyList();

            List<ItemStack> types = new ArrayList<>();
            for (AEKey key : storage.getAvailableStacks().keySet()) {
                if (key instanceof AEItemKey itemKey) {
                    types.add(itemKey.toStack(1));
                }
            }
            return types;
        }
        return Collections.emptyList();
    }
}
