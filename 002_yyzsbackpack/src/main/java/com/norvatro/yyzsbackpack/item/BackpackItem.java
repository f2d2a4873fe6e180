/*
 * An item that carries its BackpackType tier and never stacks, because the constructor forces a
 * maximum stack size of one.
 */
package com.norvatro.yyzsbackpack.item;

import net.minecraft.world.item.Item;

public class BackpackItem extends Item {
    private final BackpackType backpackType;

    public BackpackItem(BackpackType backpackType, Properties properties) {
        super(properties.stacksTo(1));
        this.backpackType = backpackType;
    }

    public BackpackType getBackpackType() {
        return backpackType;
    }
}
