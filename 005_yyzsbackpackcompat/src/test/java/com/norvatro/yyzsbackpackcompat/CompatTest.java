/*
 * Runs the Fabric version of the compat checks against Trinkets instead of Curios. After a single
 * boot with the dedicated backpack slot turned off, it checks provider registration and that the
 * one Trinkets weight slot decides the backpack size. It checks JEI crafting and smithing transfer
 * from inventory and then backpack, and that JEI's GUI handler reports the panel area. Handlers
 * are taken from the JEI runtime by filtering for the ones BackpackJeiPlugin registered, and
 * wearInTrinket puts the backpack on both the client and the server player so either side sees it
 * worn.
 */
package com.norvatro.yyzsbackpackcompat;

import static com.norvatro.yyzsbackpack.test.GameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.api.IBackpackSlot;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.fabric.BackpackFabric;
import com.norvatro.yyzsbackpackcompat.jei.BackpackJeiPlugin;
import com.norvatro.yyzsbackpackcompat.trinket.provider.TrinketBackpackSlotProvider;
import com.norvatro.yyzsbackpackcompat.trinket.provider.TrinketWeightSlotProvider;

import java.awt.Rectangle;
import java.util.List;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import mezz.jei.library.JeiRuntime;
import net.minecraft.class_1714;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2371;
import net.minecraft.class_2595;
import net.minecraft.class_476;
import net.minecraft.class_4862;
import net.minecraft.class_746;
import net.minecraft.class_768;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The JEI handlers are used through raw interface types, so the generic warnings are suppressed
 * for the class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
class CompatTest {
    @BeforeAll
    static void start() {
        boot();
        // The dedicated slot is turned off for every test in this class, and the trinket-slot
        // checks below rely on it being off.
        Backpack.getConfig().use_dedicated_slot = false;
    }

    // a gold backpack in the trinket slot, on both sides (the real mod syncs the client's component)
    static class_746 wearInTrinket() {
        class_746 player = join();
        class_1799 backpack = stack(BackpackFabric.GOLD_BACKPACK, 1);
        // The same backpack stack goes into trinket slot 0 of the client player and of its server
        // counterpart.
        new TrinketBackpackSlotProvider().getSlots(player).get(0).setStack(backpack);
        new TrinketBackpackSlotProvider().getSlots(player.server).get(0).setStack(backpack);
        return player;
    }

    @Test
    void trinketSlotsAreListedAndHoldTheWornBackpack() {
        // The Trinkets providers must be first in both provider lists.
        assertTrue(BackpackSlotHelper.getSlotProviders().get(0) instanceof TrinketBackpackSlotProvider);
        assertTrue(BackpackSlotHelper.getWeightProviders().get(0) instanceof TrinketWeightSlotProvider);
        class_746 player = join();
        List<IBackpackSlot> slots = new TrinketWeightSlotProvider().getWeightSlots(player);
        // Trinkets gives one weight slot, where Curios gives three.
        assertEquals(1, slots.size());
        // A non-backpack item in the slot gives size 0, and replacing it with a gold backpack
        // gives 36.
        slots.get(0).setStack(stack(class_1802.field_8477, 1));
        assertEquals(0, BackpackSlotHelper.getBackpackSize(player));
        slots.get(0).setStack(stack(BackpackFabric.GOLD_BACKPACK, 1));
        assertEquals(36, BackpackSlotHelper.getBackpackSize(player));
    }

    @Test
    void craftingTableIsFilledFromInventoryThenBackpack() {
        // orElseThrow fails the test if BackpackJeiPlugin registered no transfer handler for this
        // menu class and recipe type.
        IRecipeTransferHandler handler = JeiRuntime.transfersFor(class_1714.class, RecipeTypes.CRAFTING).stream()
                .filter(t -> t.plugin() instanceof BackpackJeiPlugin).findFirst().orElseThrow().handler();
        class_746 player = wearInTrinket();
        class_2371<class_1799> items = player.method_31548().field_7547;
        items.set(9, stack(class_1802.field_8477, 1));
        items.set(36, stack(class_1802.field_8477, 5));
        items.set(37, stack(class_1802.field_8600, 2));
        class_1714 table = open(player, new class_1714(1, player.method_31548()));
        // A null result means the transfer reported no error; maxTransfer is false, so one craft's
        // worth is moved.
        assertNull(handler.transferRecipe(table, null, () -> List.of(stack(class_1802.field_8477, 1), stack(class_1802.field_8477, 1), stack(class_1802.field_8600, 1)), player, false, true));
        // Stacks print as count and item id, so this checks the first three menu slots hold the
        // two diamonds and the stick.
        assertEquals(List.of("1 item.minecraft.diamond", "1 item.minecraft.diamond", "1 item.minecraft.stick"),
                table.field_7801.field_5828.subList(0, 3).stream().map(class_1799::toString).toList());
        // Worked case: slot 9 gives its only diamond (1 to 0), backpack slot 36 the second (5 to
        // 4), and slot 37 one stick (2 to 1).
        assertEquals(List.of(0, 4, 1), List.of(items.get(9).method_7947(), items.get(36).method_7947(), items.get(37).method_7947()));

        // smithing: the player's slots start at 4, after the result; hotbar slot 8 counts
        items.set(8, stack(class_1802.field_8279, 1));
        IRecipeTransferHandler smith = JeiRuntime.transfersFor(class_4862.class, RecipeTypes.SMITHING).stream()
                .filter(t -> t.plugin() instanceof BackpackJeiPlugin).findFirst().orElseThrow().handler();
        // The two empty stacks leave the first two smithing inputs unrequested, so only the item
        // placed in hotbar slot 8 is moved, emptying that slot.
        assertNull(smith.transferRecipe(new class_4862(2, player.method_31548()), null, () -> List.of(class_1799.field_8037, class_1799.field_8037, stack(class_1802.field_8279, 1)), player, false, true));
        assertTrue(items.get(8).method_7960());
    }

    @Test
    void guiHandlerReportsThePanelAsExtraArea() {
        // The GUI handler is also looked up by the plugin that registered it.
        IGuiContainerHandler gui = JeiRuntime.GUI_HANDLERS.stream().filter(g -> g.plugin() instanceof BackpackJeiPlugin).findFirst().orElseThrow().handler();
        class_476 screen = openChest(wearInTrinket(), new class_2595());
        render(screen, 0, 0);
        Rectangle panel = BackpackScreenHelper.getBackpackBackgroundBounds(screen);
        // The handler's only extra area has the panel's x, y, width and height.
        assertEquals(List.of(new class_768(panel.x, panel.y, panel.width, panel.height)), gui.getGuiExtraAreas(screen));
        // A newly joined player wears no backpack, so its chest screen gets no extra area.
        class_476 plain = openChest(join(), new class_2595());
        render(plain, 0, 0);
        assertEquals(List.of(), gui.getGuiExtraAreas(plain));
    }
}
