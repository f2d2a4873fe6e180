// Stand-in for Minecraft's Inventory (class_1263): a container of stacks.
package net.minecraft;

public interface class_1263 {
    int method_5439();

    default boolean method_5442() {
        for (int i = 0; i < method_5439(); i++) {
            if (!method_5438(i).method_7960()) {
                return false;
            }
        }
        return true;
    }

    class_1799 method_5438(int slot);

    default class_1799 method_5434(int slot, int amount) {
        return method_5438(slot).method_7971(amount);
    }

    void method_5447(int slot, class_1799 stack);

    /**
     * Does nothing in this stub; in Minecraft this method is abstract, and SimpleInventory's
     * version notifies its listeners.
     */
    default void method_5431() {
    }

    default int method_5444() {
        return 64;
    }
}
