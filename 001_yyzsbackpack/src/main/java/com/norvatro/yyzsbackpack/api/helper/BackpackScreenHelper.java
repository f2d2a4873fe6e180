/*
 * Lays out and draws the backpack panel beside a container screen. It moves the menu's backpack
 * slots into a scrolling grid, draws the panel texture and title, and adds a tab, a scrollbar and
 * move buttons as screen widgets. Size and visibility are recomputed from the client player and
 * the menu on each call. Each screen's widgets and scroll row live in a State that is built once
 * and reused. setupBackpackSlots alone clamps the scroll row and moves slots, and the tab,
 * scrollbar and wheel handler call it after changing state.
 */
package com.norvatro.yyzsbackpack.api.helper;

import com.norvatro.yyzsbackpack.BackpackPlatform;
import com.norvatro.yyzsbackpack.api.IBackpackOffset;
import com.norvatro.yyzsbackpack.api.IScreenType;
import com.norvatro.yyzsbackpack.api.enums.MoveMode;
import com.norvatro.yyzsbackpack.base.BackpackMenu;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.config.BackpackOffsetConfig;
import com.norvatro.yyzsbackpack.config.BackpackUiConfig;
import com.norvatro.yyzsbackpack.data.BackpackDataLoaderClient;
import com.norvatro.yyzsbackpack.item.BackpackItem;
import com.norvatro.yyzsbackpack.mixin.accessor.HandledScreenAccessor;
import com.norvatro.yyzsbackpack.mixin.accessor.ScreenInvoker;
import com.norvatro.yyzsbackpack.mixin.accessor.SlotAccessor;
import com.norvatro.yyzsbackpack.network.packets.control.ControlC2SPacket;
import com.norvatro.yyzsbackpack.network.packets.control.QuickMoveC2SPacket;
import com.norvatro.yyzsbackpack.util.BackpackHelper;

import java.awt.Rectangle;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_465;

public class BackpackScreenHelper {
    public static final class_2960 TEXTURE = class_2960.method_60655("yyzsbackpack", "textures/gui/backpack.png");
    public static final class_2960 TAB_SPRITE = class_2960.method_60655("yyzsbackpack", "tab");
    public static final int PANEL_WIDTH = 186;
    public static final int PANEL_HEIGHT = 80;
    public static final int VISIBLE_ROWS = 3;
    /**
     * Slot coordinate that parks a backpack slot far off screen when its row is not in view or the
     * panel is closed.
     */
    private static final int HIDDEN = -10000;
    /**
     * Button order within each control group; a button's index in State.controls is group * 3 +
     * its position here.
     */
    private static final MoveMode[] MODES = {MoveMode.ALL, MoveMode.ONE_EACH, MoveMode.FILL_MATCHING};
    /**
     * Keyed weakly by screen, so a State goes once its screen is unreachable. A value that
     * referred to its key strongly would keep the key alive, so the widgets reach the screen only
     * through a WeakReference.
     */
    private static final Map<class_465<?>, State> STATES = new WeakHashMap<>();

    /**
     * scrollRow is the first backpack row shown; controls holds the deposit buttons at 0..2 and
     * the withdraw buttons at 3..5.
     */
    private static class State {
        int scrollRow;
        class_339 tab;
        class_339 scrollbar;
        final class_4185[] controls = new class_4185[2 * MODES.length];
    }

    /**
     * Creates the State on first use; handleMouseScrolled reads the map directly instead, so a
     * wheel event never creates one.
     */
    private static State state(class_465<?> screen) {
        return STATES.computeIfAbsent(screen, s -> new State());
    }

    private static class_1657 player() {
        return class_310.method_1551().field_1724;
    }

    /**
     * Backpack slot count for this screen: 0 when there is no client player or the menu has no
     * backpack slot range (start below 0).
     */
    private static int size(class_465<?> screen) {
        return player() == null || BackpackMenuHelper.getBackpackSlotStart(screen.method_17577()) < 0 ? 0 : BackpackSlotHelper.getBackpackSize(player());
    }

    /**
     * Rounds up to whole rows of 9: 54 gives 6, 27 gives 3, 20 gives 3, 0 gives 0.
     */
    private static int rows(class_465<?> screen) {
        return (size(screen) + 8) / 9;
    }

    /**
     * Requires the menu to implement BackpackMenu, whose flag the tab toggles.
     */
    private static boolean shows(class_465<?> screen) {
        return size(screen) > 0 && ((BackpackMenu) screen.method_17577()).isBackpackVisible();
    }

    private static HandledScreenAccessor bounds(class_465<?> screen) {
        return (HandledScreenAccessor) screen;
    }

    /**
     * Null for a missing list, an index past its end or an entry with fewer than two numbers, so
     * callers treat a short entry as absent.
     */
    private static int[] entry(List<int[]> entries, int index) {
        return entries == null || index >= entries.size() || entries.get(index).length < 2 ? null : entries.get(index);
    }

    // by the screen's type or simple class name, else by its full class name
    private static List<int[]> lookup(class_465<?> screen, Function<String, List<int[]>> table) {
        List<int[]> entries = table.apply(screen instanceof IScreenType type ? type.yyzsbackpack$getScreenType() : screen.getClass().getSimpleName());
        return entries != null ? entries : table.apply(screen.getClass().getName());
    }

    /**
     * Axis 0 reads x and axis 1 reads y; with no entry the offset is 0.
     */
    private static int offset(class_465<?> screen, Function<String, List<int[]>> table, int index, int axis) {
        int[] e = entry(lookup(screen, table), index);
        return e == null ? 0 : e[axis];
    }

    public static int getConfigOffsetX(class_465<?> screen, int index) {
        return offset(screen, BackpackOffsetConfig::get, index, 0);
    }

    public static int getConfigOffsetY(class_465<?> screen, int index) {
        return offset(screen, BackpackOffsetConfig::get, index, 1);
    }

    /**
     * Places the panel PANEL_WIDTH to the left of the screen's left edge (a left edge of 232 gives
     * 46). It then adds the first UI config entry and any offset the screen itself reports.
     */
    private static int panelX(class_465<?> screen) {
        int offset = screen instanceof IBackpackOffset o ? o.yyzsbackpack$getBackpackOffsetX() : 0;
        return bounds(screen).yyzsbackpack$getLeftPos() - PANEL_WIDTH + offset(screen, BackpackUiConfig::get, 0, 0) + offset;
    }

    /**
     * The panel top lines up with the screen's top edge before the same two offsets are added.
     */
    private static int panelY(class_465<?> screen) {
        int offset = screen instanceof IBackpackOffset o ? o.yyzsbackpack$getBackpackOffsetY() : 0;
        return bounds(screen).yyzsbackpack$getTopPos() + offset(screen, BackpackUiConfig::get, 0, 1) + offset;
    }

    /**
     * Null whenever the panel is hidden, which handleMouseScrolled uses to ignore wheel events.
     */
    public static Rectangle getBackpackBackgroundBounds(class_465<?> screen) {
        return shows(screen) ? new Rectangle(panelX(screen), panelY(screen), PANEL_WIDTH, PANEL_HEIGHT) : null;
    }

    /**
     * Adds the widget only if it is not already a child, so repeated calls keep a single copy.
     */
    private static <T extends class_339> T add(class_465<?> screen, T widget) {
        if (!screen.method_25396().contains(widget)) {
            ((ScreenInvoker) screen).yyzsbackpack$addDrawableChild(widget);
        }
        return widget;
    }

    public static void setupBackpackSlots(class_465<?> screen) {
        class_1703 menu = screen.method_17577();
        int start = BackpackMenuHelper.getBackpackSlotStart(menu);
        int size = size(screen);
        boolean shows = shows(screen);
        State state = state(screen);
        // Clamps to 0..rows-3, and to 0 when there are 3 rows or fewer. With 6 rows, rows 0 to 3
        // are allowed, so any over-scrolling done elsewhere is corrected here.
        state.scrollRow = Math.max(0, Math.min(state.scrollRow, rows(screen) - VISIBLE_ROWS));
        // Slot positions are relative to the screen's left and top edges, so the panel position is
        // turned back into that frame. 8 and 18 inset the grid inside the panel.
        int x = panelX(screen) - bounds(screen).yyzsbackpack$getLeftPos() + 8;
        int y = panelY(screen) - bounds(screen).yyzsbackpack$getTopPos() + 18;
        // Walks all 54 possible backpack slots, not just size, so slots beyond the worn backpack's
        // size are parked too. Nothing runs when the menu has no backpack range.
        for (int i = 0; start >= 0 && i < BackpackHelper.getMaxBackpackSize(); i++) {
            SlotAccessor slot = (SlotAccessor) menu.field_7761.get(start + i);
            // For example, i = 10 with scrollRow 0 gives row 1, column 1, so the slot sits at x +
            // 18, y + 18. i = 27 gives row 3 and stays hidden until scrolling.
            int row = i / 9 - state.scrollRow;
            boolean visible = shows && i < size && row >= 0 && row < VISIBLE_ROWS;
            slot.yyzsbackpack$setX(visible ? x + i % 9 * 18 : HIDDEN);
            slot.yyzsbackpack$setY(visible ? y + row * 18 : HIDDEN);
        }
    }

    public static void addBackpackBackground(class_465<?> screen, class_332 graphics, int mouseX, int mouseY, float partialTick) {
        if (!shows(screen)) {
            return;
        }
        class_1799 backpack = BackpackPlatform.getEquipped(player());
        // A per-type texture from client data wins. Any other item, or a type without a texture,
        // falls back to TEXTURE.
        class_2960 texture = backpack.method_7909() instanceof BackpackItem item ? BackpackDataLoaderClient.getTexture(item.getBackpackType().getName()) : null;
        graphics.method_25302(texture != null ? texture : TEXTURE, panelX(screen), panelY(screen), 0, 0, PANEL_WIDTH, PANEL_HEIGHT);
    }

    public static void addBackpackTabs(class_465<?> screen) {
        State state = state(screen);
        // Built once per screen; the tab refers to the screen only weakly, for the reason given at
        // STATES.
        if (state.tab == null) {
            WeakReference<class_465<?>> ref = new WeakReference<>(screen);
            state.tab = new class_339(0, 0, 26, 22, class_2561.method_43471("yyzsbackpack.tab")) {
                @Override
                protected void method_48579(class_332 graphics, int mouseX, int mouseY, float delta) {
                    graphics.method_52706(TAB_SPRITE, method_46426(), method_46427(), field_22758, field_22759);
                    graphics.method_51427(BackpackPlatform.getEquipped(player()), method_46426() + 5, method_46427() + 3);
                }

                @Override
                public void method_25348(double mouseX, double mouseY) {
                    // Flips the menu's panel flag, then re-lays out the slots so they hide or show
                    // at once.
                    BackpackMenu menu = (BackpackMenu) ref.get().method_17577();
                    menu.setBackpackVisible(!menu.isBackpackVisible());
                    setupBackpackSlots(ref.get());
                }
            };
        }
        add(screen, state.tab);
        // Shown whenever size is above 0, even with the panel closed, so the tab can open it
        // again.
        state.tab.field_22764 = size(screen) > 0;
        state.tab.method_46421(panelX(screen) + 4);
        // The tab is 22 high, so it sits directly on the panel's top edge, 4 in from its left.
        state.tab.method_46419(panelY(screen) - 22);
    }

    public static void addBackpackScrollbar(class_465<?> screen) {
        State state = state(screen);
        if (state.scrollbar == null) {
            WeakReference<class_465<?>> ref = new WeakReference<>(screen);
            // Three rows of 18, the height of the visible slot grid.
            state.scrollbar = new class_339(0, 0, 8, VISIBLE_ROWS * 18, class_2561.method_43471("yyzsbackpack.scrollbar")) {
                @Override
                protected void method_48579(class_332 graphics, int mouseX, int mouseY, float delta) {
                    // max(1, ...) keeps the division defined when there is nothing to scroll.
                    int steps = Math.max(1, rows(ref.get()) - VISIBLE_ROWS);
                    // The 15-high thumb travels 54 - 15 = 39 pixels. With 6 rows, steps is 3, and
                    // scrollRow 2 puts the thumb 26 down.
                    int thumb = (field_22759 - 15) * state.scrollRow / steps;
                    graphics.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0xFF8B8B8B);
                    graphics.method_25294(method_46426(), method_46427() + thumb, method_46426() + field_22758, method_46427() + thumb + 15, 0xFFC6C6C6);
                }

                @Override
                public void method_25348(double mouseX, double mouseY) {
                    // Maps the click height onto rows - 2 bands. With 6 rows, a click 30 down
                    // gives 30 * 4 / 54 = 2, and a value past the last row is clamped by
                    // setupBackpackSlots.
                    state.scrollRow = (int) ((mouseY - method_46427()) * (rows(ref.get()) - VISIBLE_ROWS + 1) / field_22759);
                    setupBackpackSlots(ref.get());
                }
            };
        }
        add(screen, state.scrollbar);
        // Hidden while the panel is closed or while all rows fit.
        state.scrollbar.field_22764 = shows(screen) && rows(screen) > VISIBLE_ROWS;
        // 14 in from the panel's right edge, level with the first slot row.
        state.scrollbar.method_46421(panelX(screen) + PANEL_WIDTH - 14);
        state.scrollbar.method_46419(panelY(screen) + 18);
    }

    /**
     * Form without a horizontal amount, passing 0 for it.
     */
    public static boolean handleMouseScrolled(class_465<?> screen, double mouseX, double mouseY, double scrollY) {
        return handleMouseScrolled(screen, mouseX, mouseY, 0, scrollY);
    }

    public static boolean handleMouseScrolled(class_465<?> screen, double mouseX, double mouseY, double scrollX, double scrollY) {
        Rectangle panel = getBackpackBackgroundBounds(screen);
        State state = STATES.get(screen);
        // Returns false, leaving the event to the screen, unless all of these hold: the panel is
        // open, the scrollbar exists and shows, there are more than 3 rows, the wheel moved, and
        // the pointer is over the panel.
        if (panel == null || state == null || state.scrollbar == null || !state.scrollbar.field_22764 || rows(screen) <= VISIBLE_ROWS || scrollY == 0 || !panel.contains(mouseX, mouseY)) {
            return false;
        }
        // Moves one row per event whatever the wheel amount, and a positive amount scrolls up; -1
        // takes row 0 to row 1. At either end the clamp in setupBackpackSlots holds the row, while
        // this still reports true.
        state.scrollRow -= (int) Math.signum(scrollY);
        setupBackpackSlots(screen);
        return true;
    }

    public static void addBackpackTitle(class_465<?> screen, class_332 graphics, float partialTick) {
        if (shows(screen)) {
            // Draws the worn item's name 8 right of and 6 below the panel corner in grey 0x404040,
            // with the last argument turning the shadow off.
            graphics.method_51439(class_310.method_1551().field_1772, BackpackPlatform.getEquipped(player()).method_7964(),
                    panelX(screen) + 8, panelY(screen) + 6, 0x404040, false);
        }
    }

    /**
     * Controls with no extra vertical offset.
     */
    public static void addBackpackControls(class_465<?> screen) {
        addBackpackControls(screen, 0, true, false);
    }

    /**
     * Applies the extra vertical offset to both groups.
     */
    public static void addBackpackControls(class_465<?> screen, int extraYOffset) {
        addBackpackControls(screen, extraYOffset, true, true);
    }

    public static void addBackpackControls(class_465<?> screen, int extraYOffset, boolean offsetFirst, boolean offsetSecond) {
        // With no control entry for this screen, no buttons are added at all.
        List<int[]> positions = lookup(screen, BackpackControlConfig::get);
        if (positions == null) {
            return;
        }
        State state = state(screen);
        // Only the first two entries count: entry 0 places the deposit buttons and entry 1 the
        // withdraw buttons. A short entry skips only its own group.
        for (int group = 0; group < Math.min(2, positions.size()); group++) {
            int[] pos = entry(positions, group);
            if (pos == null) {
                continue;
            }
            boolean toContainer = group == 0;
            // A group takes extraYOffset only when its flag is set.
            int dy = (group == 0 ? offsetFirst : offsetSecond) ? extraYOffset : 0;
            for (int i = 0; i < MODES.length; i++) {
                int index = group * MODES.length + i;
                // Each button is built once and reused; its click sends the group's direction and
                // the mode to the server.
                if (state.controls[index] == null) {
                    MoveMode mode = MODES[i];
                    String key = "yyzsbackpack.control." + (toContainer ? "deposit." : "withdraw.") + mode.name().toLowerCase();
                    state.controls[index] = class_4185.method_46430(class_2561.method_43471(key),
                            button -> ClientPlayNetworking.send(new ControlC2SPacket(toContainer, mode))).method_46434(0, 0, 12, 12).method_46431();
                }
                class_4185 button = add(screen, state.controls[index]);
                // Control positions are relative to the screen's left and top edges, and the three
                // buttons stack 14 apart. An entry {178, 66} with no extra offset puts them at top
                // + 66, 80 and 94.
                button.method_46421(bounds(screen).yyzsbackpack$getLeftPos() + pos[0]);
                button.method_46419(bounds(screen).yyzsbackpack$getTopPos() + pos[1] + dy + i * 14);
            }
        }
    }

    // Alt + left click on a stack: the server moves it to the other side of the menu
    public static boolean handleQuickMoveClick(class_465<?> screen, int button, class_1735 hoveredSlot) {
        // Takes only a left click (button 0) with Alt held, on a slot that holds a stack.
        if (button != 0 || !class_437.method_25443() || hoveredSlot == null || !hoveredSlot.method_7681()) {
            return false;
        }
        // The packet carries the slot's index in the menu's slot list; a slot missing from that
        // list is ignored.
        int index = screen.method_17577().field_7761.indexOf(hoveredSlot);
        if (index < 0) {
            return false;
        }
        ClientPlayNetworking.send(new QuickMoveC2SPacket(index));
        // Returning true consumes the click.
        return true;
    }
}
