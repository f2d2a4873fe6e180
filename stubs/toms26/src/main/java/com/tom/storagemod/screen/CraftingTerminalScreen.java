// Stand-in for Tom's Storage's crafting terminal screen on Minecraft 26: its recipe book is Tom's own widget.
package com.tom.storagemod.screen;

import com.tom.storagemod.menu.StorageTerminalMenu;
import com.tom.storagemod.screen.widget.CraftingTerminalRecipeBookWidget;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class CraftingTerminalScreen extends AbstractStorageTerminalScreen<StorageTerminalMenu> {
    private final CraftingTerminalRecipeBookWidget recipeBookGui = new CraftingTerminalRecipeBookWidget();

    public CraftingTerminalScreen(StorageTerminalMenu menu, Inventory inv, Component title) {
        super(menu, inv, title, 3);
    }

    @Override
    protected RecipeBookComponent recipeBook() {
        return recipeBookGui;
    }
}
