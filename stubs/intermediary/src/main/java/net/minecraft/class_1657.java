// Stand-in for Minecraft's PlayerEntity (class_1657): inventory, its own menu and the open menu.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    protected class_1661 field_7514;
    public class_1723 field_7498;
    public class_1703 field_7512;

    protected class_1657(class_1937 world) {
        super(world);
        this.field_7514 = new class_1661(this);
        this.field_7498 = new class_1723(field_7514, !world.field_9236, this);
        this.field_7512 = field_7498;
    }

    public class_1661 method_31548() {
        return field_7514;
    }
}
