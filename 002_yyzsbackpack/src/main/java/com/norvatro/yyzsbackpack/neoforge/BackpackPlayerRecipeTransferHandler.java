/*
 * The class serves as its own IRecipeTransferInfo and passes itself to JEI's helper, which builds
 * the standard transfer handler. transferRecipe only forwards to that handler, so the slot lists
 * below decide where ingredients are taken from and where they go. It accepts every crafting
 * recipe in the player's InventoryMenu, and no menu type is checked.
 */
package com.norvatro.yyzsbackpack.neoforge;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandlerHelper;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import mezz.jei.api.recipe.types.IRecipeType;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;

/**
 * JEI's handler for the player's 2x2 crafting grid that also takes the ingredients from the backpack slots
 * (its own transfer info: the grid, then the inventory and the backpack slots).
 */
public class BackpackPlayerRecipeTransferHandler implements IRecipeTransferHandler<InventoryMenu, Object>, IRecipeTransferInfo<InventoryMenu, Object> {
    private final IRecipeTransferHandler<InventoryMenu, Object> handler;

    public BackpackPlayerRecipeTransferHandler(IRecipeTransferHandlerHelper helper) {
        this.handler = helper.createUnregisteredRecipeTransferHandler(this);
    }

    @Override
    public Class<? extends InventoryMenu> getContainerClass() {
        return InventoryMenu.class;
    }

    @Override
    public Optional<MenuType<InventoryMenu>> getMenuType() {
        return Optional.empty();
    }

    @Override
    public IRecipeType<Object> getRecipeType() {
        return RecipeTypes.CRAFTING;
    }

    @Override
    public boolean canHandle(InventoryMenu container, Object recipe) {
        return true;
    }

    @Override
    public List<Slot> getRecipeSlots(InventoryMenu container, Object recipe) {
        // Slots 1 to 4 are the 2x2 grid. Slot 0, the result, is left out, and the end index 5 is
        // exclusive.
        return new ArrayList<>(container.slots.subList(1, 5));
    }

    @Override
    public List<Slot> getInventorySlots(InventoryMenu container, Object recipe) {
        // Slots 9 to 44 are the main inventory and hotbar. Armor slots 5 to 8 and the offhand slot
        // 45 are not offered.
        List<Slot> slots = new ArrayList<>(container.slots.subList(9, 45));
        int start = BackpackMenuHelper.getBackpackSlotStart(container);
        // A negative start means the menu has no backpack slots, so only vanilla slots are
        // searched. Otherwise the backpack slots are appended after them; for example, a start of
        // 46 with 27 slots adds slots 46 to 72.
        if (start >= 0) {
            slots.addAll(container.slots.subList(start, start + BackpackMenuHelper.getBackpackSlotCount(container)));
        }
        return slots;
    }

    @Override
    public IRecipeTransferError transferRecipe(InventoryMenu container, Object recipe, IRecipeSlotsView recipeSlots, Player player, boolean maxTransfer, boolean doTransfer) {
        return handler.transferRecipe(container, recipe, recipeSlots, player, maxTransfer, doTransfer);
    }
}
