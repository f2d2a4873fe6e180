/*
 * Checks the JEI integration from start to finish. boot() must report the plugin, and each listed
 * menu class must have a registered transfer handler. The player menu's crafting handler must be
 * BackpackPlayerRecipeTransferHandler. Real transfers then fill the grid, the table and the
 * smithing menu, pulling ingredients from inventory and backpack indices of the items list. A
 * transfer that lacks an ingredient must return a USER_FACING error and take nothing.
 */
package com.norvatro.yyzsbackpack.test;

import static com.norvatro.yyzsbackpack.test.GameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.fabric.BackpackFabric;
import com.norvatro.yyzsbackpack.fabric.BackpackPlayerRecipeTransferHandler;

import java.util.List;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import mezz.jei.library.JeiRuntime;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class JeiTest {
    // runs the first JEI handler of the menu class for a recipe whose input slots need these stacks
    @SuppressWarnings("unchecked")
    private static IRecipeTransferError transfer(Class<?> menuClass, class_1703 menu, class_746 player, List<class_1799> recipe) {
        // Takes the first entry in the global JeiRuntime.TRANSFERS whose container class is
        // exactly menuClass (==, so subclasses never match); get() throws when none was
        // registered, which fails the test.
        IRecipeTransferHandler<class_1703, Object> handler = (IRecipeTransferHandler<class_1703, Object>) JeiRuntime.TRANSFERS.stream()
                .filter(t -> t.handler().getContainerClass() == menuClass).findFirst().get().handler();
        // A null result means the transfer happened; the slot view is a lambda that hands back the
        // given stacks.
        return handler.transferRecipe(menu, null, () -> recipe, player, false, true);
    }

    @Test
    void pluginRegistersHandlersAndTheGridsTakeIngredientsFromTheBackpack() {
        assertTrue(boot().contains("JEI plugin yyzsbackpack:backpack"));
        for (Class<?> menu : List.of(class_1714.class, class_3858.class, class_3706.class, class_3705.class, class_1708.class, class_1706.class, class_4862.class)) {
            assertTrue(JeiRuntime.TRANSFERS.stream().anyMatch(t -> t.handler().getContainerClass() == menu), menu.getSimpleName());
        }
        assertInstanceOf(BackpackPlayerRecipeTransferHandler.class, JeiRuntime.transfersFor(class_1723.class, RecipeTypes.CRAFTING).get(0).handler());

        class_746 player = join();
        wear(player, BackpackFabric.NETHERITE_BACKPACK);
        class_2371<class_1799> items = items(player);
        // One field_8118 at index 9 and three at backpack index 40 make exactly the four the
        // recipe asks for, so both sources must be drained.
        items.set(9, stack(class_1802.field_8118, 1));
        items.set(40, stack(class_1802.field_8118, 3));
        class_1799 planks = stack(class_1802.field_8118, 1);
        class_1723 grid = player.field_7498;
        assertNull(transfer(class_1723.class, grid, player, List.of(planks, planks, planks, planks)));
        assertTrue(grid.field_7630.field_5828.stream().allMatch(s -> s.method_31574(class_1802.field_8118)));
        assertTrue(items.get(40).method_7960() && items.get(9).method_7960());

        items.set(41, stack(class_1802.field_8600, 2));
        class_1714 table = open(player, new class_1714(1, player.method_31548()));
        List<class_1799> torch = List.of(stack(class_1802.field_8600, 1), stack(class_1802.field_8477, 1));
        // Only field_8600 is available, so the transfer fails with a user-facing error, and the
        // next check shows that nothing was taken.
        assertEquals(IRecipeTransferError.Type.USER_FACING, transfer(class_1714.class, table, player, torch).getType());
        assertEquals(2, items.get(41).method_7947());
        items.set(42, stack(class_1802.field_8477, 1));
        assertNull(transfer(class_1714.class, table, player, torch));
        // Once field_8477 is added at index 42, the transfer succeeds: one field_8600 moves to
        // table slot 0, and index 41 drops from 2 to 1.
        assertEquals(List.of(1, 1), List.of(table.field_7801.method_5438(0).method_7947(), items.get(41).method_7947()));

        // smithing: the player's slots start at 4, after the result; the last backpack slot counts
        items.set(89, stack(class_1802.field_8477, 1));
        class_4862 smithing = new class_4862(2, player.method_31548());
        // The one matching stack sits at index 89, the last of the 54 netherite indices from 36,
        // so the search must reach the very end.
        assertNull(transfer(class_4862.class, smithing, player, List.of(class_1799.field_8037, class_1799.field_8037, stack(class_1802.field_8477, 1))));
        assertTrue(items.get(89).method_7960());
    }
}
