/*
 * Tests the JEI integration with Curios and Trinkets booted out, so the backpack sits in the
 * dedicated slot. Both plugins must register recipe transfer handlers for the game's menus and the
 * player's 2x2 grid. Those handlers must pull ingredients from the backpack range of the inventory
 * as well as from the main one. The static start boots once before both tests, so the second test
 * relies on it and does not boot again.
 */
package com.norvatro.yyzsbackpack;

import static com.norvatro.yyzsbackpack.test.NamedFixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;
import com.norvatro.yyzsbackpack.neoforge.BackpackPlayerRecipeTransferHandler;

import java.util.List;
import java.util.Map;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.library.load.PluginLoader;

import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JeiTest {
    @BeforeAll
    static void start() {
        // As bootWithout shows, the config of this boot goes to a folder named after the left-out
        // mods.
        bootWithout("curios", "trinkets");
    }

    // both plugins register their handlers for the game's menus and the 2x2 handler
    @Test
    void bothPluginsRegisterTheirHandlers() {
        // One grid handler is expected from each plugin, hence the count of 2 below.
        assertEquals(2, PluginLoader.PLUGINS.size());
        var inventory = player().getInventory();
        Map<AbstractContainerMenu, List<RecipeType<Object>>> menus = Map.of(
                new CraftingMenu(1, inventory), List.of(RecipeTypes.CRAFTING),
                new CrafterMenu(1, inventory), List.of(RecipeTypes.CRAFTING),
                new FurnaceMenu(1, inventory), List.of(RecipeTypes.SMELTING, RecipeTypes.FUELING, RecipeTypes.SMELTING_FUEL),
                new SmokerMenu(1, inventory), List.of(RecipeTypes.SMOKING, RecipeTypes.SMOKING_FUEL),
                new BlastFurnaceMenu(1, inventory), List.of(RecipeTypes.BLASTING, RecipeTypes.BLASTING_FUEL),
                new BrewingStandMenu(1, inventory), List.of(RecipeTypes.BREWING),
                new AnvilMenu(1, inventory), List.of(RecipeTypes.ANVIL),
                new SmithingMenu(1, inventory), List.of(RecipeTypes.SMITHING));
        // Every listed menu and recipe type needs at least one handler; the message names the pair
        // that fails.
        menus.forEach((menu, types) -> types.forEach(type ->
                assertFalse(PluginLoader.TRANSFERS.getHandlers(menu, type).isEmpty(), menu + " " + type)));
        var grid = PluginLoader.TRANSFERS.getHandlers(inventory.player.inventoryMenu, RecipeTypes.CRAFTING);
        assertEquals(2, grid.stream().filter(h -> (Object) h instanceof BackpackPlayerRecipeTransferHandler).count());
    }

    // the 2x2 handler and the crafting table's handler take ingredients from the backpack; a missing one moves nothing
    @Test
    void handlersTakeIngredientsFromTheBackpack() {
        var player = player();
        var inventory = player.getInventory();
        // The netherite backpack's contents start at items 36, so 40 is a backpack slot and 10 is
        // a main slot.
        wear(player, BackpackNeoForge.NETHERITE_BACKPACK);
        inventory.items.set(40, new ItemStack(Items.OAK_PLANKS, 3));
        inventory.items.set(10, new ItemStack(Items.OAK_PLANKS, 1));
        var menu = player.inventoryMenu;
        var handler = PluginLoader.TRANSFERS.getHandlers(menu, RecipeTypes.CRAFTING).get(0);
        var planks = new ItemStack(Items.OAK_PLANKS);

        // Five planks exceed the four held (3 + 1), and no diamond is held at all; both calls
        // return a non-null error, and the count of 3 at 40 shows nothing moved.
        assertNotNull(handler.transferRecipe(menu, null, () -> List.of(planks, planks, planks, planks, planks), player, false, true));
        assertNotNull(handler.transferRecipe(menu, null, () -> List.of(planks, new ItemStack(Items.DIAMOND)), player, false, true));
        assertEquals(3, inventory.items.get(40).getCount());

        // Four planks, 3 taken from the backpack and 1 from main, succeed with null and fill grid
        // slots 1 to 4, the 2x2 inputs after the result slot 0.
        assertNull(handler.transferRecipe(menu, null, () -> List.of(planks, planks, planks, planks), player, false, true));
        for (int i = 1; i <= 4; i++) assertTrue(menu.slots.get(i).getItem().is(Items.OAK_PLANKS));
        assertTrue(inventory.items.get(40).isEmpty());
        assertTrue(inventory.items.get(10).isEmpty());

        // 89 is the last backpack slot: 36 + 54 - 1.
        inventory.items.set(89, new ItemStack(Items.DIAMOND, 2));
        var table = new CraftingMenu(2, inventory);
        var tableHandler = PluginLoader.TRANSFERS.getHandlers(table, RecipeTypes.CRAFTING).get(0);
        // The empty first ingredient leaves table slot 1 unused, so the diamond lands in slot 2,
        // and one of the two diamonds is taken.
        assertNull(tableHandler.transferRecipe(table, null, () -> List.of(ItemStack.EMPTY, new ItemStack(Items.DIAMOND)), player, false, true));
        assertTrue(table.slots.get(2).getItem().is(Items.DIAMOND));
        assertEquals(1, inventory.items.get(89).getCount());
        // smithing: the player's slots start at 4, after the result; the last backpack slot counts
        var smithing = new SmithingMenu(3, inventory);
        var smithingHandler = PluginLoader.TRANSFERS.getHandlers(smithing, RecipeTypes.SMITHING).get(0);
        // The third ingredient goes into the menu's slot 2; taking a diamond empties 89, which
        // holds the one left after the table.
        assertNull(smithingHandler.transferRecipe(smithing, null, () -> List.of(ItemStack.EMPTY, ItemStack.EMPTY, new ItemStack(Items.DIAMOND)), player, false, true));
        assertTrue(inventory.items.get(89).isEmpty());
    }
}
