// Stand-in for Tom's Storage's AbstractStorageTerminalScreen: the terminal's screen; rows as the window's height allows.
package com.tom.storagemod.screen;

import com.tom.storagemod.menu.StorageTerminalMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public abstract class AbstractStorageTerminalScreen<T extends StorageTerminalMenu> extends PlatformContainerScreen<T> {
    protected int rowCount;
    public final int textureSlotCount;
    private final class_2960 texture;

    public AbstractStorageTerminalScreen(T menu, class_1661 inv, class_2561 title, class_2960 texture, int textureSlotCount) {
        super(menu, inv, title);
        this.texture = texture;
        this.textureSlotCount = textureSlotCount;
        this.rowCount = textureSlotCount;
    }

    @Override
    protected void method_25426() {
        rowCount = Math.max(textureSlotCount, (field_22790 - 130) / 18);
        super.method_25426();
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        graphics.method_25302(texture, field_2776, field_2800, 0, 0, field_2792, field_2779);
    }

    /**
     * Scrolling and clicking only defer to the parent here, whereas Tom's Storage's screen scrolls
     * and clicks its item grid.
     */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        return super.method_25401(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return super.method_25402(mouseX, mouseY, button);
    }
}
