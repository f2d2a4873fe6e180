// Stand-in for Minecraft's RecipeBookComponent: open or closed (Mojang and SRG names).
package net.minecraft.client.gui.screens.recipebook;

public class RecipeBookComponent {
    private boolean visible;

    public boolean isVisible() {
        return visible;
    }

    public boolean m_100385_() {
        return isVisible();
    }

    /**
     * Only flips the flag; Minecraft's also syncs the setting.
     */
    public void toggleVisibility() {
        visible = !visible;
    }
}
