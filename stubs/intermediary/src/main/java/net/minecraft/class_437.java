// Stand-in for Minecraft's Screen (class_437): size, child widgets that draw and take clicks/scrolls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 implements class_364, class_4068 {
    public int field_22789;
    public int field_22790;
    protected class_310 field_22787;
    private final List<class_364> field_22786 = new ArrayList<>();
    private final List<class_4068> field_33816 = new ArrayList<>();

    /**
     * The title is ignored, whereas Minecraft's screen stores it.
     */
    protected class_437(class_2561 title) {
    }

    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        field_22786.clear();
        field_33816.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        field_33816.add(child);
        field_22786.add(child);
        return child;
    }

    public List<? extends class_364> method_25396() {
        return field_22786;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : List.copyOf(field_33816)) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : List.copyOf(field_22786)) {
            // Returns on the first child that accepts; Minecraft also focuses that child and
            // starts a drag on button 0.
            if (child.method_25402(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        for (class_364 child : List.copyOf(field_22786)) {
            // Tries each hovered child, whereas Minecraft tries only the first hovered one.
            if (child.method_25405(mouseX, mouseY) && child.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount)) {
                return true;
            }
        }
        return false;
    }

    public static boolean method_25442() {
        return class_3675.method_15987(0, GLFW.GLFW_KEY_LEFT_SHIFT) || class_3675.method_15987(0, GLFW.GLFW_KEY_RIGHT_SHIFT);
    }

    public static boolean method_25443() {
        return class_3675.method_15987(0, GLFW.GLFW_KEY_LEFT_ALT) || class_3675.method_15987(0, GLFW.GLFW_KEY_RIGHT_ALT);
    }
}
