/*
 * Lets JEI fill the player's crafting grid from the backpack as well as the inventory. The
 * constructor has JEI's helper build a basic handler that uses this object as its slot info, and
 * transferRecipe passes every call on to that handler.
 */
package com.norvatro.yyzsbackpack.fabric;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.util.BackpackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandlerHelper;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;

import net.minecraft.class_1657;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_3917;

/**
 * JEI's handler for the player's 2x2 crafting grid that also takes ingredients from the backpack slots; it is also
 * the slot info that JEI's basic handler fills the grid from.
 */
public class BackpackPlayerRecipeTransferHandler implements IRecipeTransferHandler<class_1723, Object>, IRecipeTransferInfo<class_1723, Object> {
    private final IRecipeTransferHandler<class_1723, Object> handler;

    public BackpackPlayerRecipeTransferHandler(IRecipeTransferHandlerHelper helper) {
        this.handler = helper.createUnregisteredRecipeTransferHandler(this);
    }

    @Override
    public Class<? extends class_1723> getContainerClass() {
        return class_1723.class;
    }

    @Override
    public Optional<class_3917<class_1723>> getMenuType() {
        return Optional.empty();
    }

    @Override
    public RecipeType<Object> getRecipeType() {
        return RecipeTypes.CRAFTING;
    }

    @Override
    public IRecipeTransferError transferRecipe(class_1723 container, Object recipe, IRecipeSlotsView recipeSlots, class_1657 player, boolean maxTransfer, boolean doTransfer) {
        return handler.transferRecipe(container, recipe, recipeSlots, player, maxTransfer, doTransfer);
    }

    @Override
    public boolean canHandle(class_1723 container, Object recipe) {
        // Accepts every crafting recipe.
        return true;
    }

    @Override
    public List<class_1735> getRecipeSlots(class_1723 container, Object recipe) {
        // Menu slots 1 through 4, copied into a new list.
        return new ArrayList<>(container.field_7761.subList(1, 5));
    }

    // the main inventory and hotbar (9..44), then the backpack slots
    @Override
    public List<class_1735> getInventorySlots(class_1723 container, Object recipe) {
        List<class_1735> slots = new ArrayList<>(container.field_7761.subList(9, 45));
        int start = BackpackMenuHelper.getBackpackSlotStart(container);
        if (start >= 0) {
            // Adds the full maximum block of backpack slots, not only as many as the worn backpack
            // holds, and only when the menu has had backpack slots added.
            slots.addAll(container.field_7761.subList(start, start + BackpackHelper.getMaxBackpackSize()));
        }
        return slots;
    }
}
