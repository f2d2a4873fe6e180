// Stand-in for Tom's Storage's StorageTerminalScreen (old packages): the storage terminal's screen.
package com.tom.storagemod.gui;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class StorageTerminalScreen extends AbstractStorageTerminalScreen<StorageTerminalMenu> {
    public StorageTerminalScreen(StorageTerminalMenu menu, class_1661 inv, class_2561 title) {
        super(menu, inv, title, class_2960.method_60655("toms_storage", "textures/gui/storage_terminal.png"), 5);
    }
}
