/*
 * Backpack tiers, each with a slot count from 27 to 54 in steps of nine.
 */
package com.norvatro.yyzsbackpack.item;

public enum BackpackType {
    IRON(27),
    GOLD(36),
    DIAMOND(45),
    NETHERITE(54);

    private final int size;

    BackpackType(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
