// Stand-in for Tom's Storage's BlockFilter: the filter that the inventory configurator edits for one block.
package com.tom.storagemod.inventory;

import net.minecraft.class_2338;

public class BlockFilter {
    public BlockFilter(class_2338 pos) {
    }
}
