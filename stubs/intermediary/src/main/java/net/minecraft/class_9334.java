// Stand-in for Minecraft's DataComponentTypes (class_9334): container contents and dyed colour.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9288> field_49622 = new class_9331<>("container");
    public static final class_9331<class_9282> field_49644 = new class_9331<>("dyed_color");
}
