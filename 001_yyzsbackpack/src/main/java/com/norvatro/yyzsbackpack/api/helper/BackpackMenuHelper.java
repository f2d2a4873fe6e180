/*
 * Adds hidden backpack slots to menus (plus a dedicated backpack slot in the player's own menu)
 * and runs the server side of quick moves and control moves. Slot ranges come from scanning the
 * menu's slot list with range, split into a container side (isContainerSide) and a player side
 * (playerSide). move pushes one slot's stack into a range through IBackpackMenu. Registered
 * virtual handlers override this scan, and registered external containers widen what counts as
 * container side. Backpack ranges exist only after addBackpackSlotsIfPresent has run on the menu,
 * which records the start index through BackpackMenu.
 */
package com.norvatro.yyzsbackpack.api.helper;

import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.api.IBackpackMenu;
import com.norvatro.yyzsbackpack.api.IVirtualContainer;
import com.norvatro.yyzsbackpack.api.enums.MoveMode;
import com.norvatro.yyzsbackpack.base.BackpackMenu;
import com.norvatro.yyzsbackpack.item.BackpackItem;
import com.norvatro.yyzsbackpack.mixin.accessor.MenuInvoker;
import com.norvatro.yyzsbackpack.util.BackpackHelper;
import com.norvatro.yyzsbackpack.util.BackpackStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2586;
import net.minecraft.class_3222;

public class BackpackMenuHelper {
    /**
     * A registered container class and the menu classes it counts in; an empty menu list means any
     * menu.
     */
    private record External(Class<?> container, List<Class<?>> menus) {
    }

    /**
     * Both lists only grow through the register methods and are read in insertion order, so the
     * earliest matching entry wins.
     */
    private static final List<External> EXTERNAL_CONTAINERS = new ArrayList<>();
    private static final List<IVirtualContainer> VIRTUAL_HANDLERS = new ArrayList<>();
    /**
     * Used for both coordinates of every BackpackSlot, which puts those slots far outside the
     * visible screen.
     */
    private static final int HIDDEN = -10000;

    // a slot over the backpack range: at or past the worn backpack's size it takes nothing
    public static class BackpackSlot extends class_1735 {
        public BackpackSlot(class_1661 inventory, int index) {
            super(inventory, index, HIDDEN, HIDDEN);
        }

        /**
         * Compares the slot's inventory index minus BACKPACK_START with the worn backpack's size.
         * The offset 30 is accepted with a size of 36 but refused with iron's default of 27, and
         * with no backpack worn the size is 0, so every slot refuses.
         */
        @Override
        public boolean method_7680(class_1799 stack) {
            return method_34266() - BackpackHelper.BACKPACK_START < BackpackSlotHelper.getBackpackSize(((class_1661) field_7871).field_7546);
        }
    }

    // the dedicated slot (items[90]): only a backpack; putting one in restores its contents, taking it out saves them
    public static class DedicatedSlot extends class_1735 {
        public DedicatedSlot(class_1661 inventory) {
            super(inventory, BackpackHelper.getDedicatedSlot(), 77, 44);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return stack.method_7909() instanceof BackpackItem;
        }

        @Override
        public void method_7667(class_1657 player, class_1799 stack) {
            BackpackStorage.saveBackpackContents(player.method_31548(), stack);
            super.method_7667(player, stack);
        }

        /**
         * The old backpack is saved while it still sits in the slot, and the new one is restored
         * only after super has placed it, so each backpack keeps its own items.
         */
        @Override
        public void method_53512(class_1799 stack) {
            class_1661 inventory = (class_1661) field_7871;
            if (method_7681()) {
                BackpackStorage.saveBackpackContents(inventory, method_7677());
            }
            super.method_53512(stack);
            BackpackStorage.restoreBackpackContents(inventory, stack);
        }
    }

    /**
     * Appends the full maximum number of backpack slots whatever backpack is worn; only mayPlace
     * limits which of them take items.
     */
    public static void addBackpackSlotsIfPresent(class_1703 menu, class_1661 inventory) {
        BackpackMenu state = (BackpackMenu) menu;
        if (state.getBackpackSlotStart() >= 0) {
            return;
        }
        // Taken before any slot is added, so it is the menu index of the first backpack slot; for
        // a menu of 46 slots the backpack block starts at 46.
        int start = menu.field_7761.size();
        for (int i = 0; i < BackpackHelper.getMaxBackpackSize(); i++) {
            ((MenuInvoker) menu).yyzsbackpack$addSlot(new BackpackSlot(inventory, BackpackHelper.BACKPACK_START + i));
        }
        // Goes right after the backpack block, at index start plus the maximum backpack size.
        if (menu instanceof class_1723 && Backpack.getConfig().use_dedicated_slot) {
            ((MenuInvoker) menu).yyzsbackpack$addSlot(new DedicatedSlot(inventory));
        }
        // Recorded only after the slots exist; a non-negative start marks the menu as done, so a
        // repeated call adds nothing.
        state.setBackpackSlotStart(start);
        state.setBackpackVisible(true);
    }

    public static int getBackpackSlotStart(class_1703 menu) {
        return ((BackpackMenu) menu).getBackpackSlotStart();
    }

    /**
     * Fills the inventory and hotbar first, then the backpack with whatever is left. When the two
     * ranges touch, as with inventory 9..36 and hotbar 36..45, one call covers 9..45; otherwise
     * two calls run, hotbar first when reverse is set. The result is true if any call moved items.
     */
    public static boolean moveItemStackToWithBackpack(class_1703 menu, class_1799 stack, int invStart, int invEnd, int hotbarStart, int hotbarEnd,
            int bpStart, int bpEnd, boolean reverse) {
        IBackpackMenu backpackMenu = (IBackpackMenu) menu;
        boolean moved;
        if (invEnd == hotbarStart || hotbarEnd == invStart) {
            moved = backpackMenu.yyzsbackpack$moveItemStackTo(stack, Math.min(invStart, hotbarStart), Math.max(invEnd, hotbarEnd), reverse);
        } else {
            moved = backpackMenu.yyzsbackpack$moveItemStackTo(stack, reverse ? hotbarStart : invStart, reverse ? hotbarEnd : invEnd, reverse);
            // Uses |= so that a failed second call does not hide a move made by the first.
            moved |= backpackMenu.yyzsbackpack$moveItemStackTo(stack, reverse ? invStart : hotbarStart, reverse ? invEnd : hotbarEnd, reverse);
        }
        if (!stack.method_7960() && bpStart >= 0 && bpEnd > bpStart) {
            // The backpack is always filled front to back, whatever reverse says, and is skipped
            // when bpStart is negative or the range is empty.
            moved |= backpackMenu.yyzsbackpack$moveItemStackTo(stack, bpStart, bpEnd, false);
        }
        return moved;
    }

    public static void registerExternalContainer(Class<?> containerClass, Class<?>... menuClasses) {
        EXTERNAL_CONTAINERS.add(new External(containerClass, List.of(menuClasses)));
    }

    public static void registerVirtualContainerHandler(IVirtualContainer handler) {
        VIRTUAL_HANDLERS.add(handler);
    }

    /**
     * Returns null when no handler accepts the menu; callers then fall back to the slot scan.
     */
    public static IVirtualContainer getVirtualHandler(class_1703 menu) {
        for (IVirtualContainer handler : VIRTUAL_HANDLERS) {
            if (handler.matches(menu)) {
                return handler;
            }
        }
        return null;
    }

    // a block-entity container of the game, or a registered container of another mod (in its menus)
    public static boolean isContainerSide(class_1703 menu, class_1735 slot) {
        class_1263 container = slot.field_7871;
        if (container instanceof class_1661) {
            return false;
        }
        if (container instanceof class_2586) {
            return true;
        }
        for (External external : EXTERNAL_CONTAINERS) {
            if (external.container().isInstance(container)
                    && (external.menus().isEmpty() || external.menus().stream().anyMatch(m -> m.isInstance(menu)))) {
                return true;
            }
        }
        return false;
    }

    // [first, last + 1) of the menu's slots that match
    private static int[] range(class_1703 menu, Predicate<class_1735> test) {
        int first = -1;
        int last = -1;
        for (int i = 0; i < menu.field_7761.size(); i++) {
            if (test.test(menu.field_7761.get(i))) {
                first = first < 0 ? i : first;
                last = i;
            }
        }
        return first < 0 ? null : new int[]{first, last + 1};
    }

    private static int[] containerRange(class_1703 menu) {
        return range(menu, slot -> isContainerSide(menu, slot));
    }

    /**
     * Tests the slot's index within the player inventory, not its position in the menu.
     */
    private static boolean isPlayerSlot(class_1735 slot, int from, int to) {
        return slot.field_7871 instanceof class_1661 && slot.method_34266() >= from && slot.method_34266() < to;
    }

    // the worn backpack's slots, or without one the slots over the main inventory (9..35)
    private static int[] playerSide(class_1703 menu, class_1657 player) {
        int start = getBackpackSlotStart(menu);
        int size = BackpackSlotHelper.getBackpackSize(player);
        if (start >= 0 && size > 0) {
            return new int[]{start, start + size};
        }
        return range(menu, slot -> isPlayerSlot(slot, 9, BackpackHelper.BACKPACK_START));
    }

    /**
     * Works on the slot's own stack and repeats while each call reports progress. It writes the
     * stack back through the slot (the empty stack once used up) only when something moved.
     */
    private static boolean move(class_1703 menu, class_1735 slot, int start, int end) {
        class_1799 stack = slot.method_7677();
        boolean moved = false;
        while (!stack.method_7960() && ((IBackpackMenu) menu).yyzsbackpack$moveItemStackTo(stack, start, end, false)) {
            moved = true;
        }
        if (moved) {
            slot.method_7673(stack.method_7960() ? class_1799.field_8037 : stack);
        }
        return moved;
    }

    /**
     * Ignores menus that are missing, indexes outside the menu and empty slots. A player slot goes
     * to the virtual handler as a one-slot range, or else into the container range. A container
     * slot fills inventory indexes 0 up to BACKPACK_START first, then the backpack.
     */
    public static void handleQuickMove(class_3222 player, int slotIndex) {
        class_1703 menu = player.field_7512;
        if (menu == null || slotIndex < 0 || slotIndex >= menu.field_7761.size()) {
            return;
        }
        class_1735 slot = menu.field_7761.get(slotIndex);
        if (!slot.method_7681()) {
            return;
        }
        if (slot.field_7871 instanceof class_1661) {
            IVirtualContainer handler = getVirtualHandler(menu);
            int[] container = containerRange(menu);
            if (handler != null) {
                handler.transfer(menu, player, slotIndex, slotIndex + 1, 0, 0, true, MoveMode.ALL, null);
            } else if (container != null) {
                move(menu, slot, container[0], container[1]);
            }
        } else if (isContainerSide(menu, slot)) {
            int[] inventory = range(menu, s -> isPlayerSlot(s, 0, BackpackHelper.BACKPACK_START));
            if (inventory != null) {
                move(menu, slot, inventory[0], inventory[1]);
            }
            // The backpack is tried only when items remain and the menu has backpack slots.
            if (slot.method_7681() && getBackpackSlotStart(menu) >= 0) {
                int[] backpack = playerSide(menu, player);
                move(menu, slot, backpack[0], backpack[1]);
            }
        }
        // Runs on every path past the guards, including when nothing moved.
        menu.method_7623();
    }

    public static void handleControl(class_3222 player, boolean toContainer, MoveMode mode) {
        class_1703 menu = player.field_7512;
        // Returns early without a menu or without any player-side range.
        int[] side = menu == null ? null : playerSide(menu, player);
        if (side == null) {
            return;
        }
        IVirtualContainer handler = getVirtualHandler(menu);
        if (handler != null) {
            // For ALL no type filter is sent. Otherwise the types come from the destination: the
            // handler's stored types when moving into the container, or the player side's types
            // when moving out.
            List<class_1799> types = mode == MoveMode.ALL ? null
                    : toContainer ? handler.getStoredItemTypes(menu) : itemTypes(menu, side);
            // The player range is passed as both source and target; the handler uses toContainer
            // to decide the direction.
            handler.transfer(menu, player, side[0], side[1], side[0], side[1], toContainer, mode, types);
            return;
        }
        int[] container = containerRange(menu);
        if (container == null) {
            return;
        }
        int[] from = toContainer ? side : container;
        int[] to = toContainer ? container : side;
        // For ONE_EACH and FILL_MATCHING, only item types already present at the destination are
        // moved.
        List<class_1799> types = mode == MoveMode.ALL ? null : itemTypes(menu, to);
        List<class_1799> done = new ArrayList<>();
        for (int i = from[0]; i < from[1]; i++) {
            class_1735 slot = menu.field_7761.get(i);
            class_1799 stack = slot.method_7677();
            // If the player side holds three stacks of A and one of B and the container holds only
            // A, FILL_MATCHING moves all three A stacks and ONE_EACH moves only the first A. B is
            // skipped in both modes.
            if (stack.method_7960() || types != null && !contains(types, stack)
                    || mode == MoveMode.ONE_EACH && contains(done, stack)) {
                continue;
            }
            // The one-count copy is taken before move, because move can empty the stack that
            // ONE_EACH later compares against.
            done.add(stack.method_46651(1));
            move(menu, slot, to[0], to[1]);
        }
        menu.method_7623();
    }

    private static boolean contains(List<class_1799> types, class_1799 stack) {
        // Applies the game's stack comparison to each listed type in turn.
        return types.stream().anyMatch(t -> class_1799.method_31577(t, stack));
    }

    // one stack of each item type found in the slots [range[0], range[1])
    private static List<class_1799> itemTypes(class_1703 menu, int[] range) {
        List<class_1799> types = new ArrayList<>();
        for (int i = range[0]; i < range[1]; i++) {
            class_1799 stack = menu.field_7761.get(i).method_7677();
            // Skips types already listed, so the result has one entry per type; the copies do not
            // change when the slots change later.
            if (!stack.method_7960() && !contains(types, stack)) {
                types.add(stack.method_46651(1));
            }
        }
        return types;
    }
}
