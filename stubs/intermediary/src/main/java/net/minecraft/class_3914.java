// Stand-in for Minecraft's ScreenHandlerContext (class_3914): the block a menu belongs to.
package net.minecraft;

public interface class_3914 {
    class_3914 field_17304 = new class_3914() {
    };
}
