// Stand-in for Minecraft's Text (class_2561): a literal or a translation key.
package net.minecraft;

public class class_2561 {
    private final String text;

    private class_2561(String text) {
        this.text = text;
    }

    /**
     * getString gives the key, untranslated, unlike the game.
     */
    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal);
    }

    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
