// Stand-in for Minecraft's Font: every character is 6 pixels wide.
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        // Six pixels per character, unlike Minecraft's per-glyph widths.
        return text.length() * 6;
    }
}
