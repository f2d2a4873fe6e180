// Stand-in for Minecraft's GuiEventListener: mouse clicks and scrolls.
package net.minecraft.client.gui.components.events;

/**
 * Has none of Minecraft's keyboard or focus methods.
 */
public interface GuiEventListener {
    default boolean mouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }

    default boolean isMouseOver(double mouseX, double mouseY) {
        return false;
    }
}
