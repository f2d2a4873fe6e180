// Stand-in for Tom's Storage's LevelEmitterScreen: draws its background.
package com.tom.storagemod.screen;

import com.tom.storagemod.menu.LevelEmitterMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public class LevelEmitterScreen extends PlatformContainerScreen<LevelEmitterMenu> {
    public LevelEmitterScreen(LevelEmitterMenu menu, class_1661 inv, class_2561 title) {
        super(menu, inv, title);
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        graphics.method_25302(class_2960.method_60655("toms_storage", "textures/gui/level_emitter.png"), field_2776, field_2800, 0, 0, field_2792, field_2779);
    }
}
