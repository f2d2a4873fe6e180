/*
 * Moves items between the slots of an AE2 ME terminal menu and the ME network it is connected to,
 * using mixin accessors to reach the menu's storage, energy source and grid-access check.
 * `transfer` either pushes stacks from a range of source slots into the network or pulls items
 * from the network into a range of target slots, depending on `toContainer` and the move mode.
 * `getStoredItemTypes` reports one single-count stack for every item key the network currently
 * lists. Both methods return empty results when grid interaction is refused or the storage is
 * null.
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

/**
 * AE2 终端虚拟物品容器处理器
 * 使用 Mixin Accessor 访问 AE2 内部网络逻辑，并直接处理物品移动
 */
public class AE2VirtualHandler implements IVirtualContainer {

    /**
     * Only `MEStorageMenu` instances match, and `transfer` casts the menu without checking again,
     * so it must only be called for menus this accepts.
     */
    @Override
    public boolean matches(AbstractContainerMenu menu) {
        return menu instanceof MEStorageMenu;
    }

    @Override
    public boolean transfer(AbstractContainerMenu menu, ServerPlayer player, int sourceStart, int sourceEnd, int targetStart, int targetEnd, boolean toContainer, MoveMode mode, List<ItemStack> matchTypes) {
        MEStorageMenu term = (MEStorageMenu) menu;
        // 1. 获取 Storage 和 EnergySource (使用 Accessor 避绕权限问题)
        if (!((MEStorageMenuAccessor) term).yyzsbackpack$canInteractWithGrid())
            return false; // 调用 protected canInteractWithGrid()

        // Either value can be null when the menu has no usable network link; the null check below
        // then returns false without touching any slot.
        MEStorage storage = ((MEStorageMenuAccessor) term).yyzsbackpack$getStorage();
        IEnergySource energySource = ((MEStorageMenuAccessor) term).yyzsbackpack$getEnergySource();

        if (storage == null || energySource == null) {
            return false;
        }

        boolean movedAny = false;
        // In ALL mode the `matchTypes` filter is skipped in both directions, so every type is
        // moved.
        boolean all = (mode == MoveMode.ALL);

        // `toContainer` true means slot items go into the network; slot ranges are start-inclusive
        // and end-exclusive.
        if (toContainer) {
            // [背包 -> AE]：从源槽位插入 AE 网络
            // 我们直接操作容器 Slot，不通过 targetSlot 参数

            // 用于 ONE_EACH 的追踪集合
            Set<AEItemKey> processed = new HashSet<>();

            for (int i = sourceStart; i < sourceEnd; i++) {
                Slot slot = menu.slots.get(i);
                ItemStack stack = slot.getItem();
                if (stack.isEmpty())
                    continue;

                // 类型过滤
                if (!all && matchTypes != null && !matchTypes.isEmpty()) {
                    // A stack is kept only if it equals some template in item and components; a
                    // null or empty filter lets every stack through.
                    if (!matchTypes.stream().anyMatch(t -> ItemStack.isSameItemSameComponents(stack, t)))
                        continue;
                }

                AEItemKey key = AEItemKey.of(stack);
                if (key == null)
                    continue;

                // 准备插入数量
                long toPush = stack.getCount();
                // In ONE_EACH mode only the first slot holding a given key is pushed, capped at
                // one max stack. For example, two slots of 64 identical items push 64 from the
                // first slot and skip the second. Other modes push the whole slot count.
                if (mode == MoveMode.ONE_EACH) {
                    if (!processed.add(key)) {
                        continue; // 每个类型只处理一次
                    }
                    toPush = Math.min(stack.getCount(), key.getMaxStackSize());
                }

                // 直接插入 Grid
                long inserted = StorageHelper.poweredInsert(
                        energySource, storage, key, toPush,
                        term.getActionSource());

                // The insertion can accept less than requested when the network is full or short
                // of power, so only the inserted amount is removed. For example, a 64 stack with
                // 40 accepted leaves 24 in the slot.
                if (inserted > 0) {
                    // 手动修改容器物品
                    stack.shrink((int) inserted);
                    // 确保 Slot 状态同步 (服务端)
                    slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
                    // The slot is written back even when partly emptied, so the server-side slot
                    // sees the changed count.
                    movedAny = true;
                }
            }
        } else {
            // [AE -> 背包]：从 AE 网络提取到目标槽位
            KeyCounter available = storage.getAvailableStacks();
            // The counts come from this one snapshot and are not refreshed after each extraction.
            // The extraction calls return what was actually taken.
            if (available.isEmpty())
                return false;

            List<AEKey> keys = new ArrayList<>(available.keySet());

            // FILL_MATCHING only tops up target slots that already hold an item, and it never
            // fills empty ones.
            if (mode == MoveMode.FILL_MATCHING) {
                // 针对特定槽位填充：遍历目标槽位
                for (int i = targetStart; i < targetEnd; i++) {
                    Slot targetSlot = menu.slots.get(i);
                    ItemStack targetStack = targetSlot.getItem();

                    if (targetStack.isEmpty()) continue;

                    // 计算目标槽位还能容纳多少 (遵循背包限制)
                    int maxStack = targetSlot.getMaxStackSize(targetStack);
                    // The limit comes from the slot, so a backpack slot with a larger or smaller
                    // cap is respected.
                    if (targetStack.getCount() >= maxStack) continue;

                    // 在 keys 中寻找匹配
                    for (AEKey aeKey : keys) {
                        if (aeKey instanceof AEItemKey itemKey) {
                            if (ItemStack.isSameItemSameComponents(itemKey.toStack(), targetStack)) {
                                long amount = available.get(aeKey);
                                // A zero snapshot amount gives up on this slot instead of trying
                                // another key.
                                if (amount <= 0) break;

                                // 需要填充的数量
                                int need = maxStack - targetStack.getCount();
                                // For example, with a slot cap of 64 holding 20 the need is 44,
                                // and if the network lists 30 the request is 30.
                                long toPull = Math.min(amount, need);

                                // 从网络提取
                                long extracted = StorageHelper.poweredExtraction(
                                        energySource, storage, itemKey, toPull,
                                        term.getActionSource());

                                if (extracted > 0) {
                                    // 直接加到目标槽位物品上
                                    targetStack.grow((int) extracted);
                                    // The stack was grown in place, so the slot is marked changed
                                    // explicitly.
                                    targetSlot.setChanged();
                                    movedAny = true;
                                }
                                // The first matching key ends the search for this slot, whether or
                                // not anything was extracted.
                                break; // 找到对应物品后，处理下一个目标槽位
                            }
                        }
                    }
                }
            } else {
                // ALL 或 ONE_EACH 模式
                for (AEKey aeKey : keys) {
                    // Non-item keys in the network are ignored.
                    if (aeKey instanceof AEItemKey itemKey) {
                        long amount = available.get(aeKey);
                        if (amount <= 0)
                            continue;

                        ItemStack template = itemKey.toStack();

                        // 类型过滤
                        if (!all && matchTypes != null && !matchTypes.isEmpty()) {
                            if (!matchTypes.stream()
                                    .anyMatch(t -> ItemStack.isSameItemSameComponents(template, t)))
                                continue;
                        }

                        // 提取逻辑：每个类型最多提取一组
                        long want = Math.min(amount, itemKey.getMaxStackSize());

                        // At most one max stack is pulled per type per call. For example, 200
                        // stored items with a max stack of 64 gives a request of 64.
                        long extracted = StorageHelper.poweredExtraction(
                                energySource, storage, itemKey, want,
                                term.getActionSource());

                        if (extracted > 0) {
                            ItemStack actual = itemKey.toStack((int) extracted);
                            // Placement goes through the backpack menu's own move routine into the
                            // target range.
                            if (menu instanceof IBackpackMenu backpackMenu) {
                                // 使用统一的 IBackpackMenu 插件处理容器移动
                                if (backpackMenu.yyzsbackpack$moveItemStackTo(actual,
                                        targetStart,
                                        targetEnd,
                                        false)) {
                                    movedAny = true;
                                }
                                // 剩余部分返回网络
                                if (!actual.isEmpty()) {
                                    // Whatever did not fit is inserted back into the network, and
                                    // anything the network refuses is given to the player's
                                    // inventory.
                                    AEItemKey rem = AEItemKey.of(actual);
                                    if (rem != null)
                                        actual.shrink((int) StorageHelper.poweredInsert(
                                                energySource, storage, rem, actual.getCount(),
                                                term.getActionSource()));
                                    player.getInventory().placeItemBackInInventory(actual);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Changes are broadcast to the client only when at least one item moved.
        if (movedAny)
            term.broadcastChanges();
        return movedAny;
    }

    /**
     * Returns one count-1 stack per item key. It returns an empty list for non-ME menus, when grid
     * access is refused, or when storage is null.
     */
    @Override
    public List<ItemStack> getStoredItemTypes(AbstractContainerMenu menu) {
        // Match query using accessors
        if (menu instanceof MEStorageMenu) {
            MEStorageMenu term = (MEStorageMenu) menu;

            if (!((MEStorageMenuAccessor) term).yyzsbackpack$canInteractWithGrid())
                return Collections.emptyList();

            MEStorage storage = ((MEStorageMenuAccessor) term).yyzsbackpack$getStorage();
            if (storage == null)
                return Collections.emptyList();

            List<ItemStack> types = new ArrayList<>();
            for (AEKey key : storage.getAvailableStacks().keySet()) {
                if (key instanceof AEItemKey) {
                    types.add(((AEItemKey) key).toStack(1));
                }
            }
            return types;
        }

        return Collections.emptyList();
    }
}
