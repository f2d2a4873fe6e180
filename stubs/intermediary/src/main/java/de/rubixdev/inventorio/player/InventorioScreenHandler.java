// Stand-in for Inventorio's InventorioScreenHandler: its player menu; the registered open consumers run on each new one.
package de.rubixdev.inventorio.player;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2960;

public class InventorioScreenHandler extends class_1703 {
    private static final Map<class_2960, Consumer<InventorioScreenHandler>> OPEN_CONSUMERS = new LinkedHashMap<>();
    private final class_1661 inventory;

    public InventorioScreenHandler(int syncId, class_1661 inventory) {
        super(null, syncId);
        this.inventory = inventory;
        addInventorySlots(inventory, 8, 84);
        OPEN_CONSUMERS.values().forEach(consumer -> consumer.accept(this));
    }

    public static void registerOpenConsumer(class_2960 id, Consumer<InventorioScreenHandler> consumer) {
        OPEN_CONSUMERS.put(id, consumer);
    }

    public class_1661 getInventory() {
        return inventory;
    }
}
