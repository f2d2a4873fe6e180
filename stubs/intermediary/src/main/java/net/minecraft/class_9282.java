// Stand-in for Minecraft's DyedColorComponent (class_9282): a stack's dyed colour.
package net.minecraft;

public record class_9282(int rgb, boolean showInTooltip) {
    public static int method_57470(class_1799 stack, int defaultColor) {
        class_9282 color = stack.method_58694(class_9334.field_49644);
        return color != null ? 0xFF000000 | color.rgb() : defaultColor;
    }
}
