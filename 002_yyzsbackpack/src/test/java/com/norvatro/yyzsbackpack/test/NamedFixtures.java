package com.norvatro.yyzsbackpack.test;

import static org.junit.jupiter.api.Assertions.*;

import appeng.blockentity.networking.EnergyCellBlockEntity;
import appeng.client.gui.implementations.PriorityScreen;
import appeng.client.gui.me.common.MEStorageScreen;
import appeng.me.cells.BasicCellInventory;
import appeng.menu.implementations.PriorityMenu;
import appeng.menu.me.common.MEStorageMenu;

import com.norvatro.yyzsbackpack.BackpackManager;
import com.norvatro.yyzsbackpack.api.enums.MoveMode;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.config.BackpackOffsetConfig;
import com.norvatro.yyzsbackpack.mixin.AbstractContainerScreenAccessor;
import com.norvatro.yyzsbackpack.util.BackpackHelper;
import com.tom.storagemod.block.entity.StorageTerminalBlockEntity;
import com.tom.storagemod.menu.StorageTerminalMenu;
import com.tom.storagemod.screen.CraftingTerminalScreen;
import com.tom.storagemod.util.LimitedContainer;

import de.rubixdev.inventorio.client.ui.InventorioScreen;
import de.rubixdev.inventorio.player.InventorioScreenHandler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.ToLongFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import standin.loader.Loader;
import top.theillusivec4.curios.api.CuriosApi;

/**
 * Shared fixtures of the named world's tests (published in 002's test-jar).
 */
public final class NamedFixtures {
    private NamedFixtures() {
    }

    /** Boots the mods on the class path once; returns the start's report. */
    public static String boot() {
        // Returns the loader's start report, which lists the @Mod classes that started and the
        // config files.
        return Loader.boot();
    }

    /** Boots without the given mods (their configs in a folder of their own); returns the report. */
    public static String bootWithout(String... modIds) {
        // Each set of left-out mods gets its own config folder, e.g.
        // "target/config-without-curios-trinkets". It is set before boot() so it is in place when
        // the mods start.
        System.setProperty("standin.config", "target/config-without-" + String.join("-", modIds));
        Loader.without(modIds);
        return boot();
    }

    /** Boots without Inventorio: defaultcompat's @Mod class starts, none of Inventorio's configs is written or loaded; returns the report. */
    public static String bootWithoutInventorio(Class<?> modClass) {
        String report = bootWithout("inventorio");
        // defaultcompat's @Mod class must start while inventorio.json is neither written nor read,
        // so no control config exists for InventorioScreen.
        assertTrue(report.contains("@Mod yyzsbackpackdefaultcompat: " + modClass.getName()), report);
        assertFalse(report.contains("inventorio.json"), report);
        assertNull(BackpackControlConfig.get(InventorioScreen.class));
        return report;
    }

    /** Boots without the given mods, joins a player and puts the backpack on. */
    public static ServerPlayer bootWearing(Item backpack, String... without) {
        // Unlike bootWithout, this sets no config folder property, so it keeps whatever folder is
        // set already.
        Loader.without(without);
        boot();
        ServerPlayer player = player();
        wear(player, backpack);
        return player;
    }

    /** A server player that the client has joined as (integrated server: one inventory, one open menu). */
    public static ServerPlayer player() {
        // Each call gives a new player and makes it the client's, so code reading
        // Minecraft.getInstance().player sees the latest one.
        ServerPlayer player = new ServerPlayer("Steve");
        Minecraft.getInstance().setPlayer(player);
        return player;
    }

    /** Puts a backpack on: in Curios' "back" slot when Curios is loaded, else in the dedicated slot (items[90]). */
    public static ItemStack wear(ServerPlayer player, Item backpack) {
        ItemStack stack = new ItemStack(backpack);
        // With Curios loaded, the backpack goes in slot 0 of the "back" curio instead of the
        // dedicated slot.
        if (BackpackManager.isTrinketModLoaded()) {
            CuriosApi.getCuriosInventoryOrNull(player).getCurios().get("back").getStacks().setStackInSlot(0, stack);
        } else {
            player.getInventory().items.set(BackpackHelper.getDedicatedSlotIndex(), stack);
        }
        return stack;
    }

    /** Opens a menu on the server player and returns it. */
    public static <M extends AbstractContainerMenu> M open(ServerPlayer player, M menu) {
        player.openMenu(menu);
        return menu;
    }

    /** Opens a menu and adds the backpack slots (for menus that no mixin of the part gives them). */
    public static <M extends AbstractContainerMenu> M openWithBackpack(ServerPlayer player, M menu) {
        // The slots are added after the menu is opened, on the player's own inventory.
        BackpackMenuHelper.addBackpackSlotsIfPresent(open(player, menu), player.getInventory());
        return menu;
    }

    /** Opens a three-row chest on the player. */
    public static ChestMenu openChest(ServerPlayer player, ChestBlockEntity chest) {
        return open(player, ChestMenu.threeRows(1, player.getInventory(), chest));
    }

    /** Shows the screen (first time) and renders it once with the mouse at (mouseX, mouseY); returns what was drawn. */
    public static GuiGraphics render(AbstractContainerScreen<?> screen, int mouseX, int mouseY) {
        // setScreen runs only when the screen isn't already the current one, so later renders keep
        // the same screen state.
        if (Minecraft.getInstance().screen != screen) Minecraft.getInstance().setScreen(screen);
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, mouseX, mouseY, 0);
        return graphics;
    }

    /** Clicks inside the button; the screen must take the click. */
    public static void click(Screen screen, Button button) {
        // One pixel inside the button's corner, with button 0 (left).
        assertTrue(screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0));
    }

    /** Clicks with Alt held; returns whether the screen took the click. */
    public static boolean altClick(Screen screen, double mouseX, double mouseY) {
        // The finally block resets Alt even when the click throws, so later clicks aren't read as
        // Alt clicks.
        Screen.altDown = true;
        try {
            return screen.mouseClicked(mouseX, mouseY, 0);
        } finally {
            Screen.altDown = false;
        }
    }

    /** Runs the action and returns what it printed. */
    public static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush keeps the captured text complete; the finally block restores System.out even
        // if the action throws.
        System.setOut(new PrintStream(log, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return log.toString();
    }

    /** Renders a Tom's crafting terminal, clicks its recipe book button; returns how far the panel moved. */
    public static int recipeBookShift(AbstractContainerScreen<?> screen) {
        int closedX = panelX(screen);
        AbstractContainerScreenAccessor pos = (AbstractContainerScreenAccessor) screen;
        // This point must be on the recipe book button; the assert fails if the screen doesn't
        // take the click.
        assertTrue(screen.mouseClicked(pos.yyzsbackpack$getLeftPos() + 5, pos.yyzsbackpack$getTopPos() + 105, 0));
        return panelX(screen) - closedX;
    }

    /** On a Tom's crafting terminal over an iron backpack: panel, controls moved by rows, Alt + click and a ONE_EACH deposit store stone, the recipe book moves the panel -160. */
    public static void assertCraftingTerminalMovesStacks(AbstractContainerScreen<?> screen, ToLongFunction<ItemStack> stored) {
        var items = Minecraft.getInstance().player.getInventory().items;
        items.set(36, new ItemStack(Items.STONE, 5));
        assertTrue(render(screen, 45, 116).find("blit").stream().anyMatch(d -> d.texture().equals(BackpackScreenHelper.TEXTURE)));
        // Group 1's first button is expected at 97 + 170 + 162 = 429.
        assertEquals(97 + 170 + 9 * 18, controlY(screen, 1));
        assertTrue(altClick(screen, 45, 116));
        items.set(37, new ItemStack(Items.STONE, 3));
        items.set(38, new ItemStack(Items.DIRT, 7));
        // ONE_EACH moves one stack of each stored type: stone 5 + 3 = 8 stored. Dirt isn't stored,
        // so its 7 stay.
        click(screen, BackpackScreenHelper.getControls(screen).get(0).get(MoveMode.ONE_EACH.ordinal()));
        assertEquals(8, stored.applyAsLong(new ItemStack(Items.STONE)));
        assertEquals(7, items.get(38).getCount());
        assertEquals(-160, recipeBookShift(screen));
    }

    /** Tom's Storage's start: the terminal's handler, LimitedContainer on the container side, the crafting terminal's offset. */
    public static void assertTomsStorageRegistered(Class<?> terminalHandler) {
        var term = new StorageTerminalMenu(1, player().getInventory(), new StorageTerminalBlockEntity(64));
        assertInstanceOf(terminalHandler, BackpackMenuHelper.getVirtualHandler(term));
        assertTrue(BackpackMenuHelper.isContainerSide(term, new Slot(new LimitedContainer(1, 8), 0, 0, 0)));
        // The -160 offset is the same shift recipeBookShift checks for.
        assertEquals(-160, BackpackOffsetConfig.get(CraftingTerminalScreen.class).get(0)[0]);
    }

    /** Without the accessory mod and Tom's Storage: no slot provider, terminal handler or Tom's configs. */
    public static void assertTomsStorageAndAccessoriesAbsent(String accessoryMod) {
        bootWithout(accessoryMod, "toms_storage");
        // Without the accessory mod, no slot provider is registered.
        assertTrue(BackpackSlotHelper.getSlotProviders().isEmpty());
        var term = new StorageTerminalMenu(1, player().getInventory(), new StorageTerminalBlockEntity(64));
        assertNull(BackpackMenuHelper.getVirtualHandler(term));
        assertNull(BackpackControlConfig.get(CraftingTerminalScreen.class));
    }

    /** Renders the screen; returns the panel's left edge (the panel must show). */
    public static int panelX(AbstractContainerScreen<?> screen) {
        render(screen, 0, 0);
        // getBackpackBackgroundBounds gives null when the panel is hidden, so this throws a
        // NullPointerException in that case.
        return BackpackScreenHelper.getBackpackBackgroundBounds(screen).x;
    }

    /** The y of the first button of a control group. */
    public static int controlY(AbstractContainerScreen<?> screen, int group) {
        return BackpackScreenHelper.getControls(screen).get(group).get(0).getY();
    }

    /** An AE2 terminal showing that many rows, its menu opened with backpack slots (no part has AEBaseMenuMixin). */
    public static MEStorageScreen<MEStorageMenu> terminalScreen(ServerPlayer player, BasicCellInventory cell, EnergyCellBlockEntity power, int rows) {
        // The backpack slots are added by hand through openWithBackpack.
        MEStorageMenu menu = openWithBackpack(player, new MEStorageMenu(1, player.getInventory(), cell, power));
        return new MEStorageScreen<>(menu, player.getInventory(), Component.literal("Terminal"), rows);
    }

    /** Inventorio's screen over a handler opened on the player (the part's handler mixin adds the backpack slots). */
    public static InventorioScreen inventorioScreen(ServerPlayer player) {
        InventorioScreenHandler handler = open(player, new InventorioScreenHandler(0, player.getInventory()));
        return new InventorioScreen(handler, player.getInventory(), Component.literal("Inventory"));
    }

    /** AE2's priority dialog is drawn without the panel; its menu's backpack slots stay off screen. */
    public static void assertDialogWithoutPanel(ServerPlayer player) {
        PriorityMenu priority = openWithBackpack(player, new PriorityMenu(3, player.getInventory()));
        GuiGraphics graphics = render(new PriorityScreen(priority, player.getInventory(), Component.literal("Priority")), 0, 0);
        assertTrue(graphics.find("blit").stream().noneMatch(d -> d.texture().equals(BackpackScreenHelper.TEXTURE)));
        // Slot 36 must stay at OFF_SCREEN when the dialog is drawn without the panel.
        assertEquals(BackpackMenuHelper.OFF_SCREEN, priority.slots.get(36).x);
    }
}
