// Stand-in for Tom's Storage's InventoryConnectorFilterScreen (old packages): draws its background.
package com.tom.storagemod.gui;

import com.tom.storagemod.platform.PlatformContainerScreen;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public class InventoryConnectorFilterScreen extends PlatformContainerScreen<InventoryConnectorFilterMenu> {
    public InventoryConnectorFilterScreen(InventoryConnectorFilterMenu menu, class_1661 inv, class_2561 title) {
        super(menu, inv, title);
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        graphics.method_25302(class_2960.method_60655("toms_storage", "textures/gui/filter.png"), field_2776, field_2800, 0, 0, field_2792, field_2779);
    }
}
