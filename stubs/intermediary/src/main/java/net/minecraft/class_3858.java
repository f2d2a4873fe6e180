// Stand-in for Minecraft's FurnaceScreenHandler (class_3858).
package net.minecraft;

public class class_3858 extends class_1720 {
    public class_3858(int syncId, class_1661 playerInventory) {
        super(class_3917.field_17335, syncId, playerInventory);
    }
}
