// Stand-in for Tom's Storage's crafting terminal screen: a terminal with a recipe book that its button opens.
package com.tom.storagemod.screen;

import com.tom.storagemod.menu.StorageTerminalMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class CraftingTerminalScreen extends AbstractContainerScreen<StorageTerminalMenu> {
    private final RecipeBookComponent recipeBookGui = new RecipeBookComponent();

    public CraftingTerminalScreen(StorageTerminalMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected void init() {
        super.init();
        addRenderableWidget(Button.builder(Component.literal("R"), b -> recipeBookGui.toggleVisibility())
                .bounds(leftPos + 4, topPos + 100, 20, 18).build());
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
    }
}
