/*
 * Moves items between an AE2 terminal menu's slots and the ME storage behind it. matches accepts
 * any MEStorageMenu. transfer reads the menu's storage, power source and grid access through
 * MEStorageMenuAccessor. It then either inserts slot stacks into storage or extracts stored items
 * into slots, always through StorageHelper's powered calls with the terminal's action source.
 * getStoredItemTypes lists a one-count stack for each item key in storage.
 */
package com.norvatro.yyzsbackpackdefaultcompat.ae2;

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

import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class AE2VirtualHandler implements IVirtualContainer {

    @Override
    public boolean matches(class_1703 menu) {
        return menu instanceof MEStorageMenu;
    }

    @Override
    public boolean transfer(class_1703 menu, class_3222 player, int sourceStart, int sourceEnd, int targetStart, int targetEnd, boolean toContainer, MoveMode mode, List<class_1799> matchTypes) {

        var term = (MEStorageMenu) menu;
        var accessor = (MEStorageMenuAccessor) term;

        // Without grid access the call reports that nothing moved, before storage is touched.
        if (!accessor.yyzsbackpack$canInteractWithGrid()) return false;

        var storage = accessor.yyzsbackpack$getStorage();
        var energySource = accessor.yyzsbackpack$getEnergySource();

        // A missing storage or power source ends the call before any slot is read.
        if (storage == null || energySource == null) return false;

        boolean movedAny = false;
        // ALL ignores matchTypes in both directions. Other modes filter by matchTypes only when
        // the list is non-null and non-empty.
        boolean isAll = mode == MoveMode.ALL;
        if (toContainer) {
            // Source(Backpack) -> AE2

            // 记录本次涉及的ItemType
            Set<AEItemKey> processed = new HashSet<>();

            for (int i = sourceStart; i < sourceEnd; i++) {
                var slot = menu.field_7761.get(i);
                var stack = slot.method_7677();
                if (stack.method_7960()) continue;

                if (!isAll && matchTypes != null && !matchTypes.isEmpty()) {
                    if (!matchTypes.stream().anyMatch(t -> class_1799.method_31577(stack, t))) continue;
                }

                var key = AEItemKey.of(stack);
                if (key == null) continue;

                // 处理堆叠上限 & 防双倍
                long amountToInsert;
                // ONE_EACH sends at most one max-size stack per item key for the whole call. For
                // example, two slots of 64 cobblestone with a max of 64 send 64 from the first
                // slot and skip the second.
                if (mode == MoveMode.ONE_EACH) {
                    // 如果这种物品之前已经处理过(本次移动序列)
                    // 那么跳过
                    if (!processed.contains(key)) {
                        processed.add(key);
                        // 仅插入一组物品堆叠或者限制堆叠数的上限
                        amountToInsert = Math.min(stack.method_7947(), key.getMaxStackSize());
                    } else {
                        continue;
                    }
                } else {
                    amountToInsert = stack.method_7947();
                }
                // 插入
                long inserted = StorageHelper.poweredInsert(energySource, storage, key, amountToInsert, term.getActionSource());
                // poweredInsert returns only what storage and energy allowed, and only that count
                // is removed with method_7934. For example, offering 64 with 40 accepted leaves 24
                // in the slot. An emptied stack is written back as field_8037.
                if (inserted > 0) {
                    stack.method_7934((int) inserted);
                    slot.method_7673(stack.method_7960() ? class_1799.field_8037 : stack);
                    movedAny = true;
                }
            }

        } else {
            // Target(Backpack) <- Source(AE2)
            // 支持匹配堆叠方式填充
            var availableStacks = storage.getAvailableStacks();
            if (availableStacks.isEmpty()) return false;

            // availableStacks is read once before any extraction, so every count used below is the
            // amount stored at the start of the call.
            List<AEKey> keys = new ArrayList<>(availableStacks.keySet());
            // FILL_MATCHING only tops up slots that already hold something, so empty target slots
            // are skipped.
            if (mode == MoveMode.FILL_MATCHING) {
                for (int i = targetStart; i < targetEnd; i++) {
                    var slot = menu.field_7761.get(i);
                    var target = slot.method_7677();
                    if (target.method_7960()) continue;

                    // The limit comes from the slot for this stack, so a slot capped below the
                    // item's max stack size keeps its cap.
                    int maxLimit = slot.method_7676(target);
                    if (target.method_7947() >= maxLimit) continue;

                    for (var aeKey : keys) {
                        // Only the first key that method_31577 matches is tried for a slot; the
                        // break ends the search whether or not anything was extracted.
                        if (aeKey instanceof AEItemKey itemKey && class_1799.method_31577(itemKey.toStack(), target)) {
                            long inStorage = availableStacks.get(aeKey);
                            if (inStorage <= 0) break;
                            int needed = maxLimit - target.method_7947();
                            // Only the shortfall is pulled. A slot holding 10 with a limit of 64
                            // asks for 54, or fewer if storage holds less.
                            long pullAmount = Math.min(inStorage, needed);
                            long extracted = StorageHelper.poweredExtraction(energySource, storage, itemKey, pullAmount, term.getActionSource());

                            if (extracted > 0) {
                                target.method_7933((int) extracted);
                                slot.method_7668();
                                movedAny = true;
                            }
                            break;
                        }
                    }
                }
            } else {
                // Other modes pull up to one max-size stack per stored item key, then hand it to
                // the backpack's move logic over the target range.
                for (var aeKey : keys) {
                    if (aeKey instanceof AEItemKey itemKey) {
                        long inStorage = availableStacks.get(aeKey);
                        if (inStorage <= 0) continue;

                        var placeholderStack = itemKey.toStack();
                        if (!isAll && matchTypes != null && !matchTypes.isEmpty()) {
                            if (!matchTypes.stream().anyMatch(t -> class_1799.method_31577(placeholderStack, t))) continue;
                        }
                        // With 200 stored and a max stack size of 64, this extracts 64; with 10
                        // stored, it extracts 10.
                        long want = Math.min(inStorage, itemKey.getMaxStackSize());
                        long extracted = StorageHelper.poweredExtraction(energySource, storage, itemKey, want, term.getActionSource());
                        if (extracted <= 0) continue;

                        // 交给背包的逻辑移动过去(尝试堆叠 & 填入新栏位)
                        var stackToMove = itemKey.toStack((int) extracted);
                        if (menu instanceof IBackpackMenu backpackMenu) {
                            // The rollback below relies on this call leaving the unplaced
                            // remainder in stackToMove.
                            if (backpackMenu.yyzsbackpack$moveItemStackTo(stackToMove, targetStart, targetEnd, false)) {
                                movedAny = true;
                            }
                            // 回滚未移动的部分
                            if (!stackToMove.method_7960()) {
                                // Whatever did not fit goes back into storage through the same
                                // powered insert.
                                var remainKey = AEItemKey.of(stackToMove);
                                if (remainKey != null) {
                                    StorageHelper.poweredInsert(energySource, storage, remainKey, stackToMove.method_7947(), term.getActionSource());
                                }
                            }
                        }
                    }
                }
            }
        }

        if (movedAny) {
            term.method_7623();
        }

        return movedAny;
    }

    @Override
    public List<class_1799> getStoredItemTypes(class_1703 menu) {
        // Each of these cases returns an empty list: a menu that is not an ME terminal, no grid
        // access, or null storage. Non-item keys are skipped.
        if (menu instanceof MEStorageMenu term) {
            var accessor = (MEStorageMenuAccessor) term;

            if (!accessor.yyzsbackpack$canInteractWithGrid()) return Collections.emptyList();
            MEStorage storage = accessor.yyzsbackpack$getStorage();
            if (storage == null) return Collections.emptyList();

            List<class_1799> types = new ArrayList<>();
            KeyCounter availableStacks = storage.getAvailableStacks();

            for (AEKey key : availableStacks.keySet()) {
                if (key instanceof AEItemKey itemKey) {
                    types.add(itemKey.toStack(1));
                }
            }

            return types;
        }

        return Collections.emptyList();
    }
}
