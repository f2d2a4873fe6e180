// Stand-in for AE2's AEBaseScreen: the base of AE2's screens; its background pass draws the texture in drawBG.
package appeng.client.gui;

import appeng.menu.AEBaseMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

public abstract class AEBaseScreen<T extends AEBaseMenu> extends class_465<T> {
    /**
     * Every screen draws this one texture, where AE2 builds each screen's background from its
     * ScreenStyle.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655("ae2", "textures/guis/background.png");

    public AEBaseScreen(T menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTicks, int mouseX, int mouseY) {
        drawBG(graphics, field_2776, field_2800, mouseX, mouseY, partialTicks);
    }

    public void drawBG(class_332 graphics, int offsetX, int offsetY, int mouseX, int mouseY, float partialTicks) {
        graphics.method_25302(TEXTURE, offsetX, offsetY, 0, 0, field_2792, field_2779);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double delta) {
        return super.method_25401(mouseX, mouseY, 0, delta);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return super.method_25402(mouseX, mouseY, button);
    }
}
