// Stand-in for Tom's Storage 1.20's crafting terminal screen (old `gui` package): as the new one.
package com.tom.storagemod.gui;

import com.tom.storagemod.screen.AbstractStorageTerminalScreen;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class CraftingTerminalScreen extends AbstractStorageTerminalScreen<StorageTerminalMenu> {
    private final RecipeBookComponent recipeBookGui = new RecipeBookComponent();

    public CraftingTerminalScreen(StorageTerminalMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected RecipeBookComponent recipeBook() {
        return recipeBookGui;
    }
}
