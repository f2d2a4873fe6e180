// Stand-in for Minecraft's DrawContext (class_332): records what is drawn (texture, sprite, item, text, fill).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Draw(String kind, String name, int x, int y, int width, int height) {
    }

    /**
     * Calls only append a Draw record and render nothing, and colour, shadow and texture
     * coordinates are dropped, whereas the game's draw context renders them.
     */
    public final List<Draw> drawn = new ArrayList<>();

    public List<Draw> drawn(String kind) {
        return drawn.stream().filter(d -> d.kind().equals(kind)).toList();
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        drawn.add(new Draw("texture", texture.toString(), x, y, width, height));
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add(new Draw("texture", texture.toString(), x, y, width, height));
    }

    public void method_52706(class_2960 sprite, int x, int y, int width, int height) {
        drawn.add(new Draw("sprite", sprite.toString(), x, y, width, height));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        drawn.add(new Draw("item", stack.method_7909().method_7876(), x, y, 16, 16));
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        int width = textRenderer.method_27525(text);
        drawn.add(new Draw("text", text.getString(), x, y, width, textRenderer.field_2000));
        return x + width;
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_51439(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color, true);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(new Draw("fill", Integer.toHexString(color), x1, y1, x2 - x1, y2 - y1));
    }
}
