// Stand-in for Minecraft's ClientPlayerEntity (class_746): shares inventory and menus with its server twin (integrated server, no sync).
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_3222 server;

    public class_746(class_3222 server) {
        super(new class_1937(true));
        this.server = server;
        this.field_7514 = server.method_31548();
        this.field_7498 = server.field_7498;
        this.field_7512 = server.field_7512;
    }
}
