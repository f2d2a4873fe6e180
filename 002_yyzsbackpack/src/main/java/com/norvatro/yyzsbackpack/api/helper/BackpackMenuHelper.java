/*
 * Adds backpack slots to menus and carries out server-side moves between a player side and a
 * container side. addBackpackSlotsIfPresent appends 54 BackpackSlots over inventory indices 36 to
 * 89, plus a DedicatedSlot in the player's own inventory menu when no accessory mod is loaded, and
 * records where they start in the menu's IBackpackMenu state. quickMove and controlMove find each
 * side by scanning the menu's slots and push stacks through the menu's moveItemStackTo. A
 * registered IVirtualContainer that matches the menu takes over the transfer instead. Two static
 * registries decide which slots count as container side and which menus are virtual.
 */
package com.norvatro.yyzsbackpack.api.helper;

import com.norvatro.yyzsbackpack.BackpackManager;
import com.norvatro.yyzsbackpack.api.IBackpackMenu;
import com.norvatro.yyzsbackpack.api.IVirtualContainer;
import com.norvatro.yyzsbackpack.api.enums.MoveMode;
import com.norvatro.yyzsbackpack.item.BackpackItem;
import com.norvatro.yyzsbackpack.mixin.AbstractContainerMenuInvoker;
import com.norvatro.yyzsbackpack.util.BackpackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;

public class BackpackMenuHelper {
    public static final int OFF_SCREEN = -10000;

    /**
     * An empty menu class list matches any menu in isContainerSide.
     */
    private record ExternalContainer(Class<?> containerClass, List<Class<?>> menuClasses) {
    }

    private static final List<ExternalContainer> EXTERNAL_CONTAINERS = new ArrayList<>();
    /**
     * Searched in registration order; the first handler whose matches returns true serves the
     * menu.
     */
    private static final List<IVirtualContainer> VIRTUAL_HANDLERS = new ArrayList<>();

    /** A slot over the backpack range; a backpack does not go inside one, nor anything at or past the worn one's size. */
    public static class BackpackSlot extends Slot {
        public BackpackSlot(Inventory inventory, int index) {
            super(inventory, index, OFF_SCREEN, OFF_SCREEN);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            // For example, with a worn size of 27, container slot 62 (offset 26) accepts and slot
            // 63 rejects; with nothing worn the size is 0 and every slot rejects. Backpacks are
            // never accepted, so one cannot go inside another.
            return !(stack.getItem() instanceof BackpackItem) && getContainerSlot() - BackpackHelper.BACKPACK_START < wornSize(((Inventory) container).player);
        }
    }

    /** The dedicated slot (items[90]): only a backpack; putting one in restores its contents, taking it out saves them. */
    public static class DedicatedSlot extends Slot {
        public DedicatedSlot(Inventory inventory) {
            super(inventory, BackpackHelper.getDedicatedSlotIndex(), 77, 44);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return stack.getItem() instanceof BackpackItem;
        }

        @Override
        public void onTake(Player player, ItemStack stack) {
            // Contents are saved into the taken stack before the base handling, so they leave with
            // it.
            BackpackManager.saveBackpackContents(player.getInventory(), stack);
            super.onTake(player, stack);
        }

        @Override
        public void setByPlayer(ItemStack stack) {
            Inventory inventory = (Inventory) container;
            // The old backpack is saved first so its items leave with it and the range is free.
            // Restore then loads the new one, and it does nothing for an empty stack, which has no
            // component.
            if (hasItem()) BackpackManager.saveBackpackContents(inventory, getItem());
            super.setByPlayer(stack);
            BackpackManager.restoreBackpackContents(inventory, stack);
        }
    }

    public static int wornSize(Player player) {
        return BackpackManager.getSize(BackpackManager.getEquipped(player));
    }

    public static void addBackpackSlotsIfPresent(AbstractContainerMenu menu, Inventory inventory) {
        IBackpackMenu backpackMenu = (IBackpackMenu) menu;
        // A start of 0 or more means the slots were already added; this check keeps a second call
        // from adding another set.
        if (backpackMenu.yyzsbackpack$getBackpackSlotStart() >= 0) return;
        // Backpack slots take menu indices from the current slot count on, for example 63 to 116
        // in a menu that had 63 slots.
        backpackMenu.yyzsbackpack$setBackpackSlotStart(menu.slots.size());
        // All 54 slots are added whatever the worn size; mayPlace limits which ones take items.
        for (int i = 0; i < BackpackHelper.getMaxBackpackSize(); i++) {
            ((AbstractContainerMenuInvoker) menu).yyzsbackpack$addSlot(new BackpackSlot(inventory, BackpackHelper.BACKPACK_START + i));
        }
        if (menu instanceof InventoryMenu && !BackpackManager.isTrinketModLoaded()) {
            ((AbstractContainerMenuInvoker) menu).yyzsbackpack$addSlot(new DedicatedSlot(inventory));
        }
        backpackMenu.yyzsbackpack$setBackpackVisible(true);
    }

    public static int getBackpackSlotStart(AbstractContainerMenu menu) {
        return ((IBackpackMenu) menu).yyzsbackpack$getBackpackSlotStart();
    }

    /** The number of backpack slots the menu holds (0 when none). */
    public static int getBackpackSlotCount(AbstractContainerMenu menu) {
        // Always 54 once slots exist; the dedicated slot is not counted.
        return getBackpackSlotStart(menu) < 0 ? 0 : BackpackHelper.getMaxBackpackSize();
    }

    public static void registerExternalContainer(Class<?> containerClass, Class<?>... menuClasses) {
        EXTERNAL_CONTAINERS.add(new ExternalContainer(containerClass, Arrays.asList(menuClasses)));
    }

    public static void registerVirtualContainerHandler(IVirtualContainer handler) {
        VIRTUAL_HANDLERS.add(handler);
    }

    public static IVirtualContainer getVirtualHandler(AbstractContainerMenu menu) {
        for (IVirtualContainer handler : VIRTUAL_HANDLERS) {
            if (handler.matches(menu)) return handler;
        }
        return null;
    }

    /** A slot is on the container side when its container is a block's container or a registered one. */
    public static boolean isContainerSide(AbstractContainerMenu menu, Slot slot) {
        Container container = slot.container;
        // Checked first, so a slot over the player's inventory is never container side, even if a
        // registered class matches it.
        if (container instanceof Inventory) return false;
        if (container instanceof BaseContainerBlockEntity) return true;
        for (ExternalContainer external : EXTERNAL_CONTAINERS) {
            if (external.containerClass().isInstance(container)
                    && (external.menuClasses().isEmpty() || external.menuClasses().stream().anyMatch(c -> c.isInstance(menu)))) {
                return true;
            }
        }
        return false;
    }

    /** [start, end) from the first to the last slot that passes the test, or null when none does. */
    private static int[] range(AbstractContainerMenu menu, Predicate<Slot> test) {
        int start = -1, end = -1;
        for (int i = 0; i < menu.slots.size(); i++) {
            if (test.test(menu.slots.get(i))) {
                if (start < 0) start = i;
                // End follows the last match, so non-matching slots between matches fall inside
                // the range; matches at 0 to 26 and at 40 give [0, 41).
                end = i + 1;
            }
        }
        return start < 0 ? null : new int[]{start, end};
    }

    /** [start, end) of the container-side slots, or null when the menu has none. */
    private static int[] containerRange(AbstractContainerMenu menu) {
        return range(menu, slot -> isContainerSide(menu, slot));
    }

    /** [start, end) of the player side: the worn backpack's slots, else the slots over the main inventory (9..35). */
    private static int[] playerRange(AbstractContainerMenu menu, Player player) {
        int start = getBackpackSlotStart(menu);
        int size = wornSize(player);
        // With slots added and a backpack worn, for example start 63 and size 27, this gives [63,
        // 90); otherwise container indices 0 to 8 are left out.
        if (start >= 0 && size > 0) return new int[]{start, start + size};
        return range(menu, slot -> slot.container instanceof Inventory && slot.getContainerSlot() >= 9 && slot.getContainerSlot() < 36);
    }

    /** Alt + click: one slot to the other side. */
    public static boolean quickMove(ServerPlayer player, int slotIndex) {
        AbstractContainerMenu menu = player.containerMenu;
        // An index outside the menu or an empty slot moves nothing and returns false.
        if (slotIndex < 0 || slotIndex >= menu.slots.size()) return false;
        Slot slot = menu.slots.get(slotIndex);
        ItemStack stack = slot.getItem();
        if (stack.isEmpty()) return false;
        boolean moved;
        if (slot.container instanceof Inventory) {
            IVirtualContainer handler = getVirtualHandler(menu);
            if (handler != null) {
                // A virtual handler gets just this slot as its source, with 0 for both target
                // bounds, direction into the container, mode ALL and no type filter.
                moved = handler.transfer(menu, player, slotIndex, slotIndex + 1, 0, 0, true, MoveMode.ALL, null);
            } else {
                int[] range = containerRange(menu);
                moved = range != null && move(menu, slot, range);
            }
        } else {
            // From any other slot, the target is every slot over the inventory's items list,
            // backpack slots included.
            int[] range = inventoryRange(menu);
            moved = range != null && move(menu, slot, range);
        }
        if (moved) menu.broadcastChanges();
        return moved;
    }

    /** [start, end) of every slot over the player's inventory items (main, hotbar, backpack). */
    private static int[] inventoryRange(AbstractContainerMenu menu) {
        return range(menu, slot -> slot.container instanceof Inventory inventory && slot.getContainerSlot() < inventory.items.size());
    }

    private static boolean move(AbstractContainerMenu menu, Slot from, int[] range) {
        ItemStack stack = from.getItem();
        boolean moved = false;
        while (!stack.isEmpty() && ((IBackpackMenu) menu).yyzsbackpack$moveItemStackTo(stack, range[0], range[1], false)) moved = true;
        // An emptied slot is cleared; a partly moved one is marked changed.
        if (stack.isEmpty()) from.set(ItemStack.EMPTY); else from.setChanged();
        return moved;
    }

    /** The control buttons: moves between the player side and the container side per mode. */
    public static boolean controlMove(ServerPlayer player, boolean toContainer, MoveMode mode) {
        AbstractContainerMenu menu = player.containerMenu;
        int[] playerSide = playerRange(menu, player);
        if (playerSide == null) return false;
        IVirtualContainer handler = getVirtualHandler(menu);
        if (handler != null) {
            List<ItemStack> matchTypes = null;
            if (mode != MoveMode.ALL) {
                // Outside ALL, a deposit keeps only types the handler already stores, and a
                // withdrawal keeps only types already on the player side.
                matchTypes = toContainer ? handler.getStoredItemTypes(menu) : types(menu, playerSide);
            }
            // The player side is passed as both the source and the target bounds; the direction
            // travels in toContainer.
            return handler.transfer(menu, player, playerSide[0], playerSide[1], playerSide[0], playerSide[1], toContainer, mode, matchTypes);
        }
        int[] containerSide = containerRange(menu);
        if (containerSide == null) return false;
        int[] source = toContainer ? playerSide : containerSide;
        int[] target = toContainer ? containerSide : playerSide;
        // Types already in the target are collected once, before any move, so items moved during
        // this call do not widen the filter.
        List<ItemStack> matchTypes = types(menu, target);
        List<ItemStack> done = new ArrayList<>();
        boolean moved = false;
        for (int i = source[0]; i < source[1]; i++) {
            Slot slot = menu.slots.get(i);
            ItemStack stack = slot.getItem();
            if (stack.isEmpty()) continue;
            if (mode != MoveMode.ALL && !containsType(matchTypes, stack)) continue;
            // Under ONE_EACH, once a stack of a type has moved, later stacks of that type are
            // skipped; a stack that fails to move does not block the next one.
            if (mode == MoveMode.ONE_EACH && containsType(done, stack)) continue;
            // The type is copied before moving, since a full move empties the stack.
            ItemStack type = stack.copyWithCount(1);
            if (move(menu, slot, target)) {
                moved = true;
                done.add(type);
            }
        }
        if (moved) menu.broadcastChanges();
        return moved;
    }

    private static List<ItemStack> types(AbstractContainerMenu menu, int[] range) {
        List<ItemStack> types = new ArrayList<>();
        for (int i = range[0]; i < range[1]; i++) {
            ItemStack stack = menu.slots.get(i).getItem();
            // Keeps one count-1 copy per distinct item and components; empty slots are skipped.
            if (!stack.isEmpty() && !containsType(types, stack)) types.add(stack.copyWithCount(1));
        }
        return types;
    }

    private static boolean containsType(List<ItemStack> types, ItemStack stack) {
        for (ItemStack type : types) {
            if (ItemStack.isSameItemSameComponents(type, stack)) return true;
        }
        return false;
    }
}
