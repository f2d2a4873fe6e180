// Stand-in for Minecraft's ServerPlayerEntity (class_3222): the player on the integrated server.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222() {
        super(new class_1937(false));
    }
}
