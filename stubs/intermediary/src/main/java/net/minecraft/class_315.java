// Stand-in for Minecraft's GameOptions (class_315): the key bindings, loaded once on construction.
package net.minecraft;

public class class_315 {
    public final class_304[] field_1839 = {new class_304("key.forward", class_3675.class_307.field_1668, 87, "key.categories.movement"),
            new class_304("key.inventory", class_3675.class_307.field_1668, 69, "key.categories.inventory")};

    public class_315() {
        method_1636();
    }

    // reads options.txt in the game; there is no options file here
    public void method_1636() {
    }
}
