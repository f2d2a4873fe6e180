// Stand-in for Minecraft's chat Component: a plain text.
package net.minecraft.network.chat;

/**
 * Plain text only: no style, siblings or translation.
 */
public class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public static Component empty() {
        return new Component("");
    }

    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
