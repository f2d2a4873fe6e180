// Stand-in for Tom's Storage's own recipe book of the crafting terminal (Minecraft 26).
package com.tom.storagemod.screen.widget;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;

public class CraftingTerminalRecipeBookWidget extends RecipeBookComponent {
}
