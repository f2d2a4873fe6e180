// Stand-in for Tom's Storage's terminal screen base: rows as the window's height allows; a button at (4, 100) opens the crafting terminal's recipe book.
package com.tom.storagemod.screen;

import com.tom.storagemod.menu.StorageTerminalMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public abstract class AbstractStorageTerminalScreen<T extends StorageTerminalMenu> extends PlatformContainerScreen<T> {
    protected int rowCount;
    public final int textureSlotCount;

    public AbstractStorageTerminalScreen(T menu, Inventory inv, Component title, int textureSlotCount) {
        super(menu, inv, title);
        this.textureSlotCount = textureSlotCount;
    }

    protected abstract RecipeBookComponent recipeBook();

    @Override
    protected void init() {
        rowCount = Math.max(textureSlotCount, (height - 130) / 18);
        super.init();
        addRenderableWidget(Button.builder(Component.literal("R"), b -> recipeBook().toggleVisibility())
                .bounds(leftPos + 4, topPos + 100, 20, 18).build());
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(ResourceLocation.fromNamespaceAndPath("toms_storage", "textures/gui/storage_terminal.png"), leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return super.mouseClicked(mouseX, mouseY, button);
    }
}
