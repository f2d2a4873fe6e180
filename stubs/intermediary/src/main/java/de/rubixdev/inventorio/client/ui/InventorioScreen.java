// Stand-in for Inventorio's InventorioScreen: the player's inventory screen, with the recipe book beside it.
package de.rubixdev.inventorio.client.ui;

import de.rubixdev.inventorio.player.InventorioScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_485;
import net.minecraft.class_507;
import net.minecraft.class_518;

public class InventorioScreen extends class_485<InventorioScreenHandler> implements class_518 {
    private static final class_2960 TEXTURE = class_2960.method_60655("inventorio", "textures/gui/player_inventory.png");
    private final class_507 recipeBook = new class_507();

    public InventorioScreen(InventorioScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    public class_507 method_2659() {
        return recipeBook;
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        graphics.method_25290(TEXTURE, field_2776, field_2800, 0f, 0f, field_2792, field_2779, 256, 256);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return super.method_25402(mouseX, mouseY, button);
    }
}
