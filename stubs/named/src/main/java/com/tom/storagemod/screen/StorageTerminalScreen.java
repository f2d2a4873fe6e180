// Stand-in for Tom's Storage's StorageTerminalScreen: the storage terminal's screen.
package com.tom.storagemod.screen;

import com.tom.storagemod.menu.StorageTerminalMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class StorageTerminalScreen extends AbstractStorageTerminalScreen<StorageTerminalMenu> {
    public StorageTerminalScreen(StorageTerminalMenu menu, Inventory inv, Component title) {
        super(menu, inv, title, ResourceLocation.fromNamespaceAndPath("toms_storage", "textures/gui/storage_terminal.png"), 5);
    }
}
