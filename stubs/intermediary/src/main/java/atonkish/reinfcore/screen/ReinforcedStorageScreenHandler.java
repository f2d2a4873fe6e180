// Stand-in for Reinforced Core's ReinforcedStorageScreenHandler: a chest-like menu sized by its material.
package atonkish.reinfcore.screen;

import atonkish.reinfcore.util.ReinforcingMaterial;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3917;

public class ReinforcedStorageScreenHandler extends class_1703 {
    private final int size;

    public ReinforcedStorageScreenHandler(class_3917<?> type, ReinforcingMaterial material, boolean isDoubleBlock, boolean isShulkerBox,
            int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(type, syncId);
        this.size = material.getSize() * (isDoubleBlock ? 2 : 1);
        for (int i = 0; i < size; i++) {
            method_7621(new class_1735(inventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        }
        addInventorySlots(playerInventory, 8, 32 + size / 9 * 18);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return quickMoveBetween(index, size);
    }
}
