// Stand-in for Minecraft's Entity (class_1297): the world it is in.
package net.minecraft;

public abstract class class_1297 {
    private final class_1937 field_6002;

    protected class_1297(class_1937 world) {
        this.field_6002 = world;
    }

    public class_1937 method_37908() {
        return field_6002;
    }
}
