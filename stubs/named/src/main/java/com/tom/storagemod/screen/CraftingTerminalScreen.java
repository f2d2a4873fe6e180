// Stand-in for Tom's Storage's crafting terminal screen: a terminal with the game's recipe book.
package com.tom.storagemod.screen;

import com.tom.storagemod.menu.StorageTerminalMenu;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class CraftingTerminalScreen extends AbstractStorageTerminalScreen<StorageTerminalMenu> {
    private final RecipeBookComponent recipeBookGui = new RecipeBookComponent();

    public CraftingTerminalScreen(StorageTerminalMenu menu, Inventory inv, Component title) {
        super(menu, inv, title, 3);
    }

    @Override
    protected RecipeBookComponent recipeBook() {
        return recipeBookGui;
    }
}
