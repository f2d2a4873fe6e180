// Stand-in for Minecraft's MinecraftClient (class_310): the client player, opening a screen, the text renderer.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    // the scaled window is 640 x 360 (1920 x 1080 at GUI scale 3)
    public void method_1507(class_437 screen) {
        // Unlike the game, the screen is not kept.
        if (screen != null) {
            screen.method_25423(this, 640, 360);
        }
    }
}
