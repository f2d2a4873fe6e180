// Stand-in for Tom's Storage's CraftingTerminalScreen: the crafting terminal's screen, with its recipe book.
package com.tom.storagemod.screen;

import com.tom.storagemod.menu.StorageTerminalMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_507;
import net.minecraft.class_518;

public class CraftingTerminalScreen extends AbstractStorageTerminalScreen<StorageTerminalMenu> implements class_518 {
    private final class_507 recipeBookGui = new class_507();

    public CraftingTerminalScreen(StorageTerminalMenu menu, class_1661 inv, class_2561 title) {
        super(menu, inv, title, class_2960.method_60655("toms_storage", "textures/gui/crafting_terminal.png"), 3);
    }

    @Override
    public class_507 method_2659() {
        return recipeBookGui;
    }
}
