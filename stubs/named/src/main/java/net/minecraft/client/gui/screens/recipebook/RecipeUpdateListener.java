// Stand-in for Minecraft's RecipeUpdateListener: a screen with a recipe book (Mojang and SRG names default to each other).
package net.minecraft.client.gui.screens.recipebook;

public interface RecipeUpdateListener {
    default RecipeBookComponent getRecipeBookComponent() {
        return m_5564_();
    }

    default RecipeBookComponent m_5564_() {
        return getRecipeBookComponent();
    }
}
