// Stand-in for Minecraft's Element (class_364): something that takes clicks and scrolls.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    /**
     * Not in the game; forwards with zero horizontal scroll.
     */
    default boolean method_25401(double mouseX, double mouseY, double amount) {
        return method_25401(mouseX, mouseY, 0, amount);
    }

    default boolean method_25405(double mouseX, double mouseY) {
        return false;
    }
}
