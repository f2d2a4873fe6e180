// Stand-in for Minecraft's GuiGraphics: records what is drawn (texture, position, size, text) for a test to read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Draws are only recorded in this stub: colours and texture u/v are dropped and nothing is
 * rendered.
 */
public class GuiGraphics {
    public record Draw(String kind, ResourceLocation texture, int x, int y, int width, int height, String text) {
    }

    public final List<Draw> draws = new ArrayList<>();

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        draws.add(new Draw("blit", texture, x, y, width, height, null));
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        draws.add(new Draw("blit", texture, x, y, width, height, null));
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        draws.add(new Draw("fill", null, x1, y1, x2 - x1, y2 - y1, null));
    }

    public int drawString(Font font, String text, int x, int y, int color) {
        draws.add(new Draw("text", null, x, y, font.width(text), font.lineHeight, text));
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        return drawString(font, text.getString(), x, y, color);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        draws.add(new Draw("item", null, x, y, 16, 16, stack.toString()));
    }

    public List<Draw> find(String kind) {
        return draws.stream().filter(d -> d.kind().equals(kind)).toList();
    }
}
