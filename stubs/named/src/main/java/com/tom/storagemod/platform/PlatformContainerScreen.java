// Stand-in for Tom's Storage 1.20's PlatformContainerScreen (old `platform` package).
package com.tom.storagemod.platform;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class PlatformContainerScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    public PlatformContainerScreen(T menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }
}
