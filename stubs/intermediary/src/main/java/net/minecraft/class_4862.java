// Stand-in for Minecraft's SmithingScreenHandler (class_4862).
package net.minecraft;

public class class_4862 extends class_4861 {
    public class_4862(int syncId, class_1661 playerInventory) {
        super(class_3917.field_22484, syncId, playerInventory, class_3914.field_17304);
    }
}
