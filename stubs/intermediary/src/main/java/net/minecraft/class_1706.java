// Stand-in for Minecraft's AnvilScreenHandler (class_1706).
package net.minecraft;

public class class_1706 extends class_4861 {
    public class_1706(int syncId, class_1661 playerInventory) {
        super(class_3917.field_17329, syncId, playerInventory, class_3914.field_17304);
    }
}
