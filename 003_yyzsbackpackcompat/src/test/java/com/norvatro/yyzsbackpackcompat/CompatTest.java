/*
 * Exercises the Curios side of the compat mod on NeoForge by booting the game once, then checking
 * what that boot registers and writes and how the worn backpack behaves. It checks the JEI plugin
 * and the Curios slot and weight providers, and that Curios weight slots decide the backpack size.
 * It checks that JEI recipe transfer for crafting and smithing takes items from the player
 * inventory and then from the backpack, and that JEI's GUI handler reports the backpack panel as
 * an extra screen area. Each test builds its own player, so worn items do not carry over between
 * tests.
 */
package com.norvatro.yyzsbackpackcompat;

import static com.norvatro.yyzsbackpack.test.NamedFixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;
import com.norvatro.yyzsbackpackcompat.curios.provider.CuriosBackpackSlotProvider;
import com.norvatro.yyzsbackpackcompat.curios.provider.CuriosWeightSlotProvider;
import com.norvatro.yyzsbackpackcompat.jei.BackpackJeiPlugin;

import java.awt.Rectangle;
import java.nio.file.Files;
import java.util.List;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.library.load.PluginLoader;
import mezz.jei.library.load.registration.RecipeTransferRegistration;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.loader.Loader;

// runs in 003, 004 and 007 (their poms scan 003's test-jar)
class CompatTest {
    /**
     * Booting once before any test makes the providers, config files and JEI registrations exist
     * for every test in the class.
     */
    @BeforeAll
    static void start() {
        boot();
    }

    /**
     * Rendering once at mouse position (0, 0) lays the screen out, so the backpack panel bounds
     * can be read afterwards.
     */
    static ContainerScreen chestScreen(ServerPlayer player) {
        var screen = new ContainerScreen(openChest(player, new ChestBlockEntity()), player.getInventory(), Component.literal("Chest"));
        render(screen, 0, 0);
        return screen;
    }

    @Test
    void curiosSlotsAreListedAndHoldTheWornBackpack() throws Exception {
        // boot returns a text report of what was loaded, and a line naming the compat JEI plugin
        // shows the plugin was picked up.
        assertTrue(boot().contains("JEI plugin yyzsbackpackcompat:jei_plugin"));
        assertTrue(BackpackSlotHelper.getSlotProviders().get(0) instanceof CuriosBackpackSlotProvider);
        assertTrue(BackpackSlotHelper.getWeightProviders().get(0) instanceof CuriosWeightSlotProvider);
        // The Curios control config is written during boot and must name the Curios screen class;
        // the UI config only has to exist.
        assertTrue(Files.readString(Loader.configDir().resolve("yyzsbackpack/control/curios.json")).contains("CuriosScreen"));
        assertTrue(Files.exists(Loader.configDir().resolve("yyzsbackpack/ui/curios.json")));
        var player = player();
        var slots = new CuriosWeightSlotProvider().getWeightSlots(player);
        // Curios gives three weight slots for the player.
        assertEquals(3, slots.size());
        // A non-backpack item in a weight slot gives a backpack size of 0.
        slots.get(0).setStack(new ItemStack(Items.DIAMOND));
        assertEquals(0, BackpackSlotHelper.getBackpackSize(player));
        // A gold backpack counts from the third weight slot too, giving 36 backpack slots.
        slots.get(2).setStack(new ItemStack(BackpackNeoForge.GOLD_BACKPACK));
        assertEquals(36, BackpackSlotHelper.getBackpackSize(player));
    }

    @Test
    void craftingTableIsFilledFromInventoryThenBackpack() {
        RecipeTransferRegistration jei = new RecipeTransferRegistration();
        new BackpackJeiPlugin().registerRecipeTransferHandlers(jei);
        var player = player();
        // With the gold backpack worn, inventory indices 36 and up are usable, which is where the
        // backpack's items sit here.
        wear(player, BackpackNeoForge.GOLD_BACKPACK);
        var items = player.getInventory().items;
        items.set(9, new ItemStack(Items.DIAMOND, 1));
        items.set(36, new ItemStack(Items.DIAMOND, 5));
        items.set(37, new ItemStack(Items.STICK, 2));
        var table = open(player, new CraftingMenu(1, player.getInventory()));
        var handler = jei.getHandlers(table, RecipeTypes.CRAFTING).get(0);
        var diamond = new ItemStack(Items.DIAMOND);
        // maxTransfer is false and doTransfer is true, so one craft's worth is moved, and a null
        // result means the transfer reported no error.
        assertNull(handler.transferRecipe(table, null, () -> List.of(diamond, diamond, new ItemStack(Items.STICK)), player, false, true));
        // Slot 0 of the crafting menu is the result, so the three inputs land in grid slots 1 to
        // 3.
        assertTrue(table.slots.get(1).getItem().is(Items.DIAMOND) && table.slots.get(2).getItem().is(Items.DIAMOND) && table.slots.get(3).getItem().is(Items.STICK));
        // Worked case: the first diamond comes from slot 9 (1 to 0), the second from backpack slot
        // 36 (5 to 4), and the stick from 37 (2 to 1), so the inventory is used before the
        // backpack.
        assertEquals(List.of(0, 4, 1), List.of(items.get(9).getCount(), items.get(36).getCount(), items.get(37).getCount()));

        // smithing: the player's slots start at 4, after the result; hotbar slot 8 counts
        items.set(8, new ItemStack(Items.STONE));
        var smithing = new SmithingMenu(2, player.getInventory());
        // The two empty entries leave the first two smithing inputs unfilled, so only the stone is
        // asked for, and it must come from hotbar slot 8.
        assertNull(jei.getHandlers(smithing, RecipeTypes.SMITHING).get(0).transferRecipe(smithing, null, () -> List.of(ItemStack.EMPTY, ItemStack.EMPTY, new ItemStack(Items.STONE)), player, false, true));
        assertTrue(items.get(8).isEmpty());
    }

    @Test
    void guiHandlerReportsThePanelAsExtraArea() {
        var player = player();
        wear(player, BackpackNeoForge.GOLD_BACKPACK);
        var screen = chestScreen(player);
        // The first extra area for a screen with a worn backpack must match the panel's background
        // bounds exactly.
        var area = PluginLoader.GUI_HANDLERS.getGuiExtraAreas(screen).get(0);
        assertEquals(BackpackScreenHelper.getBackpackBackgroundBounds(screen), new Rectangle(area.getX(), area.getY(), area.getWidth(), area.getHeight()));
        // A new player wears no backpack, so the same kind of screen reports no extra areas.
        assertEquals(List.of(), PluginLoader.GUI_HANDLERS.getGuiExtraAreas(chestScreen(player())));
    }
}
