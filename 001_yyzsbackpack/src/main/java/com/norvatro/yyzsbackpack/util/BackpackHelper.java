package com.norvatro.yyzsbackpack.util;

public class BackpackHelper {
    public static final int BACKPACK_START = 36;

    public static int getMaxBackpackSize() {
        return 54;
    }

    // the dedicated backpack slot of the lengthened inventory
    public static int getDedicatedSlot() {
        return BACKPACK_START + getMaxBackpackSize();
    }
}
