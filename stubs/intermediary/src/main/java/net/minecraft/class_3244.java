// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): the connection of a joining player.
package net.minecraft;

public class class_3244 {
    public class_3244(class_3222 player) {
    }
}
