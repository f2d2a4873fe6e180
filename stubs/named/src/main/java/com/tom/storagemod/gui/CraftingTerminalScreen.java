// Stand-in for Tom's Storage 1.20's crafting terminal screen (old `gui` package): as the new one.
package com.tom.storagemod.gui;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class CraftingTerminalScreen extends AbstractStorageTerminalScreen<StorageTerminalMenu> {
    private final RecipeBookComponent recipeBookGui = new RecipeBookComponent();

    public CraftingTerminalScreen(StorageTerminalMenu menu, Inventory inv, Component title) {
        super(menu, inv, title, 3);
    }

    @Override
    protected void init() {
        super.init();
        addRenderableWidget(Button.builder(Component.literal("R"), b -> recipeBookGui.toggleVisibility())
                .bounds(leftPos + 4, topPos + 100, 20, 18).build());
    }
}
