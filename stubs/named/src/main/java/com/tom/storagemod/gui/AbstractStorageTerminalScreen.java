// Stand-in for Tom's Storage 1.20's terminal screen base (old `gui` package): scrolled with one delta.
package com.tom.storagemod.gui;

import com.tom.storagemod.platform.PlatformContainerScreen;

import net.minecraft.client.gui.GuiGraphics;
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

    @Override
    protected void init() {
        rowCount = Math.max(textureSlotCount, (height - 130) / 18);
        super.init();
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(ResourceLocation.fromNamespaceAndPath("toms_storage", "textures/gui/storage_terminal.png"), leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double delta) {
        return super.mouseScrolled(mouseX, mouseY, delta);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return super.mouseClicked(mouseX, mouseY, button);
    }
}
