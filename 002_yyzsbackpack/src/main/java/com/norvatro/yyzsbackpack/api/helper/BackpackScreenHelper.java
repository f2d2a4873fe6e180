/*
 * Builds the client-side backpack panel to the left of a container screen, and keeps its slots,
 * tab, scrollbar and control buttons in step with the menu. Per-screen state lives in a
 * WeakHashMap keyed by the screen and is created on first use. Widgets are built once; each add
 * method re-adds and repositions them, so these methods can run again on every init.
 * setupBackpackSlots places the menu's backpack slots from the panel position and scroll row,
 * parking each hidden slot at OFF_SCREEN; the tab, the mouse wheel and the scrollbar change
 * visibility or row and then call it again. A panel exists only when the menu has backpack slots
 * and the worn size is above 0, and it shows only while the menu's visible flag is set.
 */
package com.norvatro.yyzsbackpack.api.helper;

import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.BackpackManager;
import com.norvatro.yyzsbackpack.api.IBackpackMenu;
import com.norvatro.yyzsbackpack.api.IBackpackOffset;
import com.norvatro.yyzsbackpack.api.enums.MoveMode;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.config.BackpackOffsetConfig;
import com.norvatro.yyzsbackpack.config.BackpackUiConfig;
import com.norvatro.yyzsbackpack.mixin.AbstractContainerScreenAccessor;
import com.norvatro.yyzsbackpack.mixin.ScreenInvoker;
import com.norvatro.yyzsbackpack.mixin.SlotAccessor;
import com.norvatro.yyzsbackpack.network.packets.control.ControlC2SPacket;

import java.awt.Rectangle;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The backpack panel beside a container screen: slots, background, tab, scrollbar, title and control buttons.
 */
public class BackpackScreenHelper {
    public static final ResourceLocation TEXTURE = Backpack.id("textures/gui/backpack.png");
    /**
     * panelX subtracts this from leftPos, so before any offsets the panel's right edge meets the
     * screen's left edge.
     */
    public static final int PANEL_WIDTH = 176;
    /**
     * Only three rows are placed at a time; larger backpacks scroll through the rest.
     */
    public static final int VISIBLE_ROWS = 3;
    /**
     * An 18 px title strip, 3 rows of 18 px and a 7 px bottom margin: 18 + 54 + 7 = 79.
     */
    public static final int PANEL_HEIGHT = 18 + VISIBLE_ROWS * 18 + 7;

    /**
     * scrollRow is the first backpack row shown, and controls holds one button list per configured
     * group.
     */
    private static class ScreenState {
        int scrollRow;
        Button tab;
        Scrollbar scrollbar;
        final List<List<Button>> controls = new ArrayList<>();
    }

    /**
     * Weak keys let an entry go once its screen is unreachable; the tab lambda and Scrollbar keep
     * only WeakReferences to the screen, so a value never keeps its own key alive.
     */
    private static final Map<AbstractContainerScreen<?>, ScreenState> STATES = new WeakHashMap<>();

    private static ScreenState state(AbstractContainerScreen<?> screen) {
        // Creates empty state on first access; handleMouseScrolled calls STATES.get instead, so
        // scrolling never creates state.
        return STATES.computeIfAbsent(screen, s -> new ScreenState());
    }

    private static AbstractContainerScreenAccessor pos(AbstractContainerScreen<?> screen) {
        return (AbstractContainerScreenAccessor) screen;
    }

    /** The worn backpack's size when the menu has backpack slots, else 0. */
    private static int size(AbstractContainerScreen<?> screen) {
        // Even with a backpack worn, the result is 0 when the menu got no backpack slots (start
        // -1), so no panel appears there.
        return BackpackMenuHelper.getBackpackSlotStart(screen.getMenu()) < 0 ? 0 : BackpackMenuHelper.wornSize(Minecraft.getInstance().player);
    }

    private static int rows(AbstractContainerScreen<?> screen) {
        // Ceiling division by 9: 27 gives 3 rows, 54 gives 6, 10 gives 2, and 0 gives 0.
        return (size(screen) + 8) / 9;
    }

    private static boolean hasPanel(AbstractContainerScreen<?> screen) {
        // True even while the panel is hidden; the tab relies on this so it can still reopen the
        // panel.
        return size(screen) > 0;
    }

    private static boolean shows(AbstractContainerScreen<?> screen) {
        return hasPanel(screen) && ((IBackpackMenu) screen.getMenu()).yyzsbackpack$isBackpackVisible();
    }

    private static int panelX(AbstractContainerScreen<?> screen) {
        // Example: leftPos 200 with no offsets gives x = 24; BackpackUiConfig's first entry and
        // then any IBackpackOffset shift are added on top.
        int x = pos(screen).yyzsbackpack$getLeftPos() - PANEL_WIDTH + uiOffset(screen, 0);
        if (screen instanceof IBackpackOffset offset) x += offset.yyzsbackpack$getBackpackOffsetX();
        return x;
    }

    private static int panelY(AbstractContainerScreen<?> screen) {
        int y = pos(screen).yyzsbackpack$getTopPos() + uiOffset(screen, 1);
        if (screen instanceof IBackpackOffset offset) y += offset.yyzsbackpack$getBackpackOffsetY();
        return y;
    }

    private static int uiOffset(AbstractContainerScreen<?> screen, int axis) {
        // Axis 0 is x and axis 1 is y; only the first config entry is read.
        return entry(BackpackUiConfig.get(screen.getClass()), 0, axis);
    }

    /** One coordinate of a screen's config entry; 0 when there is no such entry. */
    private static int entry(List<int[]> entries, int index, int axis) {
        return entries == null || index >= entries.size() ? 0 : entries.get(index)[axis];
    }

    public static void setupBackpackSlots(AbstractContainerScreen<?> screen) {
        AbstractContainerMenu menu = screen.getMenu();
        int start = BackpackMenuHelper.getBackpackSlotStart(menu);
        if (start < 0) return;
        boolean shows = shows(screen);
        int scrollRow = state(screen).scrollRow;
        // Slot coordinates are relative to leftPos/topPos, so the panel origin is converted into
        // that frame.
        int left = panelX(screen) - pos(screen).yyzsbackpack$getLeftPos();
        int top = panelY(screen) - pos(screen).yyzsbackpack$getTopPos();
        int count = BackpackMenuHelper.getBackpackSlotCount(menu);
        int size = size(screen);
        for (int i = 0; i < count; i++) {
            Slot slot = menu.slots.get(start + i);
            // Example: i = 20 at scrollRow 1 falls in row 2 - 1 = 1 and column 2, so x = left + 44
            // and y = top + 36; i = 5 at scrollRow 1 gets row -1 and is hidden.
            int row = i / 9 - scrollRow;
            // The menu can hold more backpack slots than the worn size, for example 54 slots with
            // an iron backpack's 27. The extra slots stay off screen, as do rows scrolled out of
            // view and every slot while the panel is hidden.
            boolean visible = shows && i < size && row >= 0 && row < VISIBLE_ROWS;
            ((SlotAccessor) slot).yyzsbackpack$setX(visible ? left + 8 + i % 9 * 18 : BackpackMenuHelper.OFF_SCREEN);
            ((SlotAccessor) slot).yyzsbackpack$setY(visible ? top + 18 + row * 18 : BackpackMenuHelper.OFF_SCREEN);
        }
    }

    public static void addBackpackBackground(AbstractContainerScreen<?> screen, GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!shows(screen)) return;
        // Draws the 176 × 79 region that starts at the texture's origin.
        graphics.blit(TEXTURE, panelX(screen), panelY(screen), 0, 0, PANEL_WIDTH, PANEL_HEIGHT);
    }

    public static void addBackpackTabs(AbstractContainerScreen<?> screen) {
        // Uses hasPanel rather than shows, so the tab remains to reopen a hidden panel.
        if (!hasPanel(screen)) return;
        ScreenState state = state(screen);
        // Built once per screen; its label is the equipped backpack's name at the moment it is
        // built.
        if (state.tab == null) {
            ItemStack backpack = BackpackManager.getEquipped(Minecraft.getInstance().player);
            // Held weakly so the button stored in STATES does not keep the screen key reachable.
            WeakReference<AbstractContainerScreen<?>> ref = new WeakReference<>(screen);
            state.tab = Button.builder(backpack.getHoverName(), b -> {
                IBackpackMenu menu = (IBackpackMenu) ref.get().getMenu();
                // Flips the menu's flag, then lays out the slots again so they move on or off
                // screen at once.
                menu.yyzsbackpack$setBackpackVisible(!menu.yyzsbackpack$isBackpackVisible());
                setupBackpackSlots(ref.get());
            }).bounds(0, 0, 24, 20).build();
        }
        add(screen, state.tab);
        // Repositioned on every call so it follows resizes and offsets; 20 px is the button's own
        // height, so it sits just above the panel.
        state.tab.setPosition(panelX(screen), panelY(screen) - 20);
    }

    public static void addBackpackScrollbar(AbstractContainerScreen<?> screen) {
        // A scrollbar exists only past three rows: 27 slots (3 rows) get none, while 54 slots (6
        // rows) get one.
        if (!hasPanel(screen) || rows(screen) <= VISIBLE_ROWS) return;
        ScreenState state = state(screen);
        if (state.scrollbar == null) state.scrollbar = new Scrollbar(screen);
        add(screen, state.scrollbar);
        // Placed just to the right of the panel.
        state.scrollbar.setPosition(panelX(screen) + PANEL_WIDTH, panelY(screen));
        // handleMouseScrolled reads this flag, so wheel scrolling stops while the panel is hidden.
        state.scrollbar.visible = shows(screen);
    }

    public static boolean handleMouseScrolled(AbstractContainerScreen<?> screen, double mouseX, double mouseY, double scrollX, double scrollY) {
        Rectangle bounds = getBackpackBackgroundBounds(screen);
        int maxRow = rows(screen) - VISIBLE_ROWS;
        ScreenState state = STATES.get(screen);
        // Returns false and leaves the event to the screen when there is no state or bar, the
        // panel is hidden, there is nothing to scroll, there is no vertical movement, or the
        // pointer is outside the panel.
        if (state == null || state.scrollbar == null || !state.scrollbar.visible || bounds == null || maxRow <= 0 || scrollY == 0 || !bounds.contains(mouseX, mouseY)) return false;
        // Moves one row per event, whatever the magnitude, and positive scrollY moves up. Example:
        // 6 rows give maxRow 3, so from row 0 scrolling down reaches 1, and scrolling up stays at
        // 0.
        state.scrollRow = Math.max(0, Math.min(maxRow, state.scrollRow - (int) Math.signum(scrollY)));
        setupBackpackSlots(screen);
        return true;
    }

    public static boolean handleMouseScrolled(AbstractContainerScreen<?> screen, double mouseX, double mouseY, double scrollY) {
        // For callers that supply only a vertical amount; the horizontal amount is passed as 0.
        return handleMouseScrolled(screen, mouseX, mouseY, 0, scrollY);
    }

    public static int getScrollRow(AbstractContainerScreen<?> screen) {
        // Creates the state if it is absent, and returns 0 in that case.
        return state(screen).scrollRow;
    }

    public static void addBackpackTitle(AbstractContainerScreen<?> screen, GuiGraphics graphics, float partialTick) {
        if (!shows(screen)) return;
        ItemStack backpack = BackpackManager.getEquipped(Minecraft.getInstance().player);
        // Drawn in the panel's title strip, 8 px in and 6 px down, using the equipped backpack's
        // current name.
        graphics.drawString(Minecraft.getInstance().font, backpack.getHoverName(), panelX(screen) + 8, panelY(screen) + 6, 0x404040);
    }

    public static void addBackpackControls(AbstractContainerScreen<?> screen) {
        // With extraYOffset 0, no extra offset reaches either group.
        addBackpackControls(screen, 0, true, false);
    }

    public static void addBackpackControls(AbstractContainerScreen<?> screen, int extraYOffset) {
        // Applies extraYOffset to both group 0 and group 1.
        addBackpackControls(screen, extraYOffset, true, true);
    }

    public static void addBackpackControls(AbstractContainerScreen<?> screen, int extraYOffset, boolean offsetFirst, boolean offsetSecond) {
        List<int[]> positions = BackpackControlConfig.get(screen.getClass());
        // A screen class with no control config gets no buttons.
        if (positions == null) return;
        ScreenState state = state(screen);
        MoveMode[] modes = MoveMode.values();
        for (int group = 0; group < positions.size(); group++) {
            // Buttons are built once per group and then reused; group 0 sends toContainer true,
            // and every other group sends false.
            if (state.controls.size() <= group) {
                boolean toContainer = group == 0;
                List<Button> buttons = new ArrayList<>();
                for (MoveMode mode : modes) {
                    // Each button captures its group's direction and its own mode; it is labelled
                    // with the enum name and is 10 × 10.
                    buttons.add(Button.builder(Component.literal(mode.name()),
                            b -> PacketDistributor.sendToServer(new ControlC2SPacket(toContainer, mode))).bounds(0, 0, 10, 10).build());
                }
                state.controls.add(buttons);
            }
            // Only groups 0 and 1 can take extraYOffset; any later group never does.
            boolean moved = group == 0 ? offsetFirst : group == 1 && offsetSecond;
            int x = pos(screen).yyzsbackpack$getLeftPos() + positions.get(group)[0];
            int y = pos(screen).yyzsbackpack$getTopPos() + positions.get(group)[1] + (moved ? extraYOffset : 0);
            List<Button> buttons = state.controls.get(group);
            for (int i = 0; i < buttons.size(); i++) {
                add(screen, buttons.get(i));
                // A 12 px step leaves 2 px between the 10 px buttons, so the three modes span 34
                // px from x.
                buttons.get(i).setPosition(x + i * 12, y);
            }
        }
    }

    /** The controls of a screen: group 0 deposits, group 1 withdraws; buttons in MoveMode order. */
    public static List<List<Button>> getControls(AbstractContainerScreen<?> screen) {
        // Returns the live list, which stays empty until addBackpackControls has run for the
        // screen.
        return state(screen).controls;
    }

    public static Button getTab(AbstractContainerScreen<?> screen) {
        // null until addBackpackTabs has built the tab.
        return state(screen).tab;
    }

    public static int getConfigOffsetX(AbstractContainerScreen<?> screen, int index) {
        // index picks the config entry and axis 0 is x; the result is 0 when the entry is absent.
        return entry(BackpackOffsetConfig.get(screen.getClass()), index, 0);
    }

    public static int getConfigOffsetY(AbstractContainerScreen<?> screen, int index) {
        return entry(BackpackOffsetConfig.get(screen.getClass()), index, 1);
    }

    public static Rectangle getBackpackBackgroundBounds(AbstractContainerScreen<?> screen) {
        // null while the panel is hidden or absent; handleMouseScrolled treats null as having no
        // panel.
        if (!shows(screen)) return null;
        return new Rectangle(panelX(screen), panelY(screen), PANEL_WIDTH, PANEL_HEIGHT);
    }

    private static void add(AbstractContainerScreen<?> screen, AbstractWidget widget) {
        // Skips widgets that are already present, so calling an add method again never lists a
        // widget twice; once the screen's widgets are cleared, the same instance is added back.
        if (!screen.children().contains(widget)) ((ScreenInvoker) screen).yyzsbackpack$addRenderableWidget(widget);
    }

    /** The bar beside the panel: its thumb shows the scroll row; a click sets the row. */
    private static class Scrollbar extends AbstractWidget {
        /**
         * Weak for the same reason as the tab's screen reference.
         */
        private final WeakReference<AbstractContainerScreen<?>> screen;

        Scrollbar(AbstractContainerScreen<?> screen) {
            super(0, 0, 8, PANEL_HEIGHT, Component.empty());
            this.screen = new WeakReference<>(screen);
        }

        @Override
        protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            // Kept at least 1 so the division never hits zero, even if the worn size has dropped
            // to three rows or fewer since the bar was built. Example: height 79 leaves 64 px of
            // travel for the 15 px thumb; with 6 rows (maxRow 3), row 2 puts the thumb 64 × 2 / 3
            // = 42 px down.
            int maxRow = Math.max(1, rows(screen.get()) - VISIBLE_ROWS);
            int thumbY = getY() + (height - 15) * state(screen.get()).scrollRow / maxRow;
            graphics.fill(getX(), getY(), getX() + width, getY() + height, 0xFF000000);
            graphics.fill(getX(), thumbY, getX() + width, thumbY + 15, 0xFFC0C0C0);
        }

        @Override
        public void onClick(double mouseX, double mouseY) {
            int maxRow = rows(screen.get()) - VISIBLE_ROWS;
            // Maps the click's fraction of the bar height to a row: a click 40 px down with maxRow
            // 3 gives round(40 / 79 × 3) = round(1.52) = 2.
            state(screen.get()).scrollRow = (int) Math.round((mouseY - getY()) / height * maxRow);
            setupBackpackSlots(screen.get());
        }
    }
}
