/*
 * A game item that carries its BackpackType. Other code tells a backpack from other items by an
 * instanceof test on this class and gets its size from the type.
 */
package com.norvatro.yyzsbackpack.item;

import net.minecraft.class_1792;

public class BackpackItem extends class_1792 {
    private final BackpackType type;

    public BackpackItem(BackpackType type, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
    }

    public BackpackType getBackpackType() {
        return type;
    }
}
