package com.norvatro.yyzsbackpack.util;

public class BackpackHelper {
    public static final int BACKPACK_START = 36;

    public static int getMaxBackpackSize() {
        return 54;
    }

    /** Index of the dedicated backpack slot in the lengthened Inventory.items. */
    public static int getDedicatedSlotIndex() {
        return BACKPACK_START + getMaxBackpackSize();
    }
}
