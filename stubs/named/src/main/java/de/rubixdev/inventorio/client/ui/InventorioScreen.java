// Stand-in for Inventorio's inventory screen: its background, a recipe book button and a Curios button.
package de.rubixdev.inventorio.client.ui;

import de.rubixdev.inventorio.player.InventorioScreenHandler;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class InventorioScreen extends EffectRenderingInventoryScreen<InventorioScreenHandler> {
    public static final ResourceLocation BACKGROUND = ResourceLocation.fromNamespaceAndPath("inventorio", "textures/gui/player_inventory.png");
    private final RecipeBookComponent recipeBook = new RecipeBookComponent();
    private boolean curiosOpen;

    public InventorioScreen(InventorioScreenHandler handler, Inventory inventory, Component title) {
        super(handler, inventory, title);
    }

    @Override
    protected void init() {
        super.init();
        addRenderableWidget(Button.builder(Component.literal("recipe book"), b -> recipeBook.toggleVisibility())
                .bounds(leftPos + 104, topPos + 61, 20, 18).build());
        addRenderableWidget(Button.builder(Component.literal("curios"), b -> curiosOpen = !curiosOpen)
                .bounds(leftPos + 4, topPos + 4, 10, 10).build());
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(BACKGROUND, leftPos, topPos, 0f, 0f, imageWidth, imageHeight, 256, 256);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return super.mouseClicked(mouseX, mouseY, button);
    }

    public RecipeBookComponent getRecipeBookComponent() {
        return recipeBook;
    }

    public RecipeBookComponent m_5564_() {
        return getRecipeBookComponent();
    }

    // whether the Curios columns are open (a Kotlin property that Inventorio's Curios mixin adds)
    public boolean getInventorio$isCuriosOpen() {
        return curiosOpen;
    }
}
