// Stand-in for Minecraft's ItemColorProvider (class_326): the tint of a stack's layer.
package net.minecraft;

public interface class_326 {
    int getColor(class_1799 stack, int tintIndex);
}
