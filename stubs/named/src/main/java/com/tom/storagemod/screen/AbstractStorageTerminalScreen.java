// Stand-in for Tom's Storage's terminal screen base: a button at (4, 100) opens the crafting terminal's recipe book.
package com.tom.storagemod.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractStorageTerminalScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    protected AbstractStorageTerminalScreen(T menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    protected abstract RecipeBookComponent recipeBook();

    @Override
    protected void init() {
        super.init();
        addRenderableWidget(Button.builder(Component.literal("R"), b -> recipeBook().toggleVisibility())
                .bounds(leftPos + 4, topPos + 100, 20, 18).build());
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
    }
}
