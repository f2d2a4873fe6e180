// Stand-in for Minecraft's BlastFurnaceScreenHandler (class_3705).
package net.minecraft;

public class class_3705 extends class_1720 {
    public class_3705(int syncId, class_1661 playerInventory) {
        super(class_3917.field_17331, syncId, playerInventory);
    }
}
