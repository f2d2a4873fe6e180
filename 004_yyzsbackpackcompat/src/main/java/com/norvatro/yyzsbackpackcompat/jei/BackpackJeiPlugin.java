/*
 * JEI plugin that lets recipe transfers pull items from backpack extension slots.
 * registerRecipeTransferHandlers builds one BackpackTransferInfo per menu and recipe-type pair and
 * has JEI's helper wrap it. It also adds the backpack mod's player-inventory crafting handler. The
 * info appends backpack slots to the usual inventory range and applies only when the backpack
 * helper reports a slot start of zero or more. Separately, a generic GUI handler reports the
 * backpack background bounds as an extra area on every container screen.
 */
package com.norvatro.yyzsbackpackcompat.jei;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.neoforge.BackpackPlayerRecipeTransferHandler;
import com.norvatro.yyzsbackpackcompat.BackpackCompat;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandlerHelper;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.BlastFurnaceMenu;
import net.minecraft.world.inventory.BrewingStandMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.inventory.SmokerMenu;

@JeiPlugin
public class BackpackJeiPlugin implements IModPlugin {

    @Nonnull
    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation(BackpackCompat.MOD_ID, "jei_plugin");
    }

    @Override
    public void registerRecipeTransferHandlers(@Nonnull IRecipeTransferRegistration registration) {
        IRecipeTransferHandlerHelper transferHelper = registration.getTransferHelper();

        // Arguments are recipe start, recipe count, inventory start and inventory count. Here
        // recipe slots are indices 1–9 and inventory slots are 10–45.
        registerTransferHandler(registration, transferHelper, CraftingMenu.class, MenuType.f_39968_, RecipeTypes.CRAFTING, 1, 9, 10, 36);

        // Smelting takes slot 0 and fueling slot 1 in the same menu class. Both search inventory
        // indices 3–38.
        registerTransferHandler(registration, transferHelper, FurnaceMenu.class, MenuType.f_39970_, RecipeTypes.SMELTING, 0, 1, 3, 36);
        registerTransferHandler(registration, transferHelper, FurnaceMenu.class, MenuType.f_39970_, RecipeTypes.FUELING, 1, 1, 3, 36);

        registerTransferHandler(registration, transferHelper, SmokerMenu.class, MenuType.f_39978_, RecipeTypes.SMOKING, 0, 1, 3, 36);
        registerTransferHandler(registration, transferHelper, SmokerMenu.class, MenuType.f_39978_, RecipeTypes.FUELING, 1, 1, 3, 36);

        registerTransferHandler(registration, transferHelper, BlastFurnaceMenu.class, MenuType.f_39966_, RecipeTypes.BLASTING, 0, 1, 3, 36);
        registerTransferHandler(registration, transferHelper, BlastFurnaceMenu.class, MenuType.f_39966_, RecipeTypes.FUELING, 1, 1, 3, 36);

        // Recipe slots are 0–3 and inventory slots are 5–40.
        registerTransferHandler(registration, transferHelper, BrewingStandMenu.class, MenuType.f_39967_, RecipeTypes.BREWING, 0, 4, 5, 36);

        // Recipe slots are 0–1 and inventory slots are 3–38.
        registerTransferHandler(registration, transferHelper, AnvilMenu.class, MenuType.f_39964_, RecipeTypes.ANVIL, 0, 2, 3, 36);

        // Recipe slots are 0–2 and inventory slots are 4–39.
        registerTransferHandler(registration, transferHelper, SmithingMenu.class, MenuType.f_39977_, RecipeTypes.SMITHING, 0, 3, 4, 36);

        // 玩家背包合成表
        registration.addRecipeTransferHandler(
                new BackpackPlayerRecipeTransferHandler(transferHelper),
                RecipeTypes.CRAFTING
        );
    }

    /**
     * The type parameters tie the menu class, menu type and recipe type together, so a mismatched
     * pairing fails to compile.
     */
    private <C extends AbstractContainerMenu, R> void registerTransferHandler(
            IRecipeTransferRegistration registration,
            IRecipeTransferHandlerHelper helper,
            Class<C> containerClass,
            MenuType<C> menuType,
            RecipeType<R> recipeType,
            int recipeSlotStart,
            int recipeSlotCount,
            int inventoryStart,
            int inventorySlotCount
    ) {
        IRecipeTransferInfo<C, R> info = new BackpackTransferInfo<>(
                containerClass, menuType, recipeType,
                recipeSlotStart, recipeSlotCount,
                inventoryStart, inventorySlotCount
        );
        // The handler is created unregistered and then added explicitly under the same recipe type
        // it was built for.
        IRecipeTransferHandler<C, R> handler = helper.createUnregisteredRecipeTransferHandler(info);
        registration.addRecipeTransferHandler(handler, recipeType);
    }

    /**
     * 自定义 TransferInfo，在标准 getRecipeSlots/getInventorySlots 基础上
     * 追加背包扩展区域的槽位，使 JEI 可以从背包槽位转移物品到合成槽。
     */
    private record BackpackTransferInfo<C extends AbstractContainerMenu, R>(
            Class<C> containerClass,
            MenuType<C> menuType,
            RecipeType<R> recipeType,
            int recipeSlotStart,
            int recipeSlotCount,
            int inventoryStart,
            int inventorySlotCount
    ) implements IRecipeTransferInfo<C, R> {

        @Nonnull
        @Override
        public Class<? extends C> getContainerClass() {
            return containerClass;
        }

        @Nonnull
        @Override
        public Optional<MenuType<C>> getMenuType() {
            // Optional.of throws on null, so every registration must pass a non-null menu type.
            return Optional.of(menuType);
        }

        @Nonnull
        @Override
        public RecipeType<R> getRecipeType() {
            return recipeType;
        }

        @Override
        public boolean canHandle(C container, R recipe) {
            // A negative start means the menu has no backpack area, and the handler then declines
            // the transfer.
            return BackpackMenuHelper.getBackpackSlotStart(container) >= 0;
        }

        @Nonnull
        @Override
        public List<Slot> getRecipeSlots(C container, R recipe) {
            List<Slot> slots = new ArrayList<>();
            // Indices are taken as given from the container's slot list, so they must match that
            // menu's slot order.
            for (int i = recipeSlotStart; i < recipeSlotStart + recipeSlotCount; i++) {
                slots.add(container.f_38839_.get(i));
            }
            return slots;
        }

        @Nonnull
        @Override
        public List<Slot> getInventorySlots(C container, R recipe) {
            List<Slot> slots = new ArrayList<>();
            // 标准玩家物品栏槽位
            for (int i = inventoryStart; i < inventoryStart + inventorySlotCount; i++) {
                slots.add(container.f_38839_.get(i));
            }
            // 背包扩展区域槽位
            int backpackStart = BackpackMenuHelper.getBackpackSlotStart(container);
            if (backpackStart >= 0) {
                // The backpack size is read from the player obtained through Minecraft. If that
                // player is null, only the standard range is returned.
                Player player = Minecraft.m_91087_().f_91074_;
                if (player != null) {
                    int size = BackpackSlotHelper.getBackpackSize(player);
                    // The end is clamped to the slot list size. For example, a start of 46 with
                    // size 27 and 70 slots gives an end of 70, so indices 46–69 are added.
                    int end = Math.min(backpackStart + size, container.f_38839_.size());
                    for (int i = backpackStart; i < end; i++) {
                        slots.add(container.f_38839_.get(i));
                    }
                }
            }
            return slots;
        }

        @Override
        public boolean requireCompleteSets(C container, R recipe) {
            // Returning true asks JEI to transfer only when the full set of ingredients is
            // available.
            return true;
        }
    }

    @Override
    public void registerGuiHandlers(@Nonnull IGuiHandlerRegistration registration) {
        // Registering against AbstractContainerScreen makes the handler run for every container
        // screen.
        registration.addGenericGuiContainerHandler(AbstractContainerScreen.class, new BackpackGuiContainerHandler());
    }

    private static class BackpackGuiContainerHandler implements IGuiContainerHandler<AbstractContainerScreen<?>> {
        @Nonnull
        @Override
        public List<Rect2i> getGuiExtraAreas(@Nonnull AbstractContainerScreen<?> containerScreen) {
            // A null bounds value means the screen has no backpack background, so no extra area is
            // reported.
            Rectangle bounds = BackpackScreenHelper.getBackpackBackgroundBounds(containerScreen);
            if (bounds == null) {
                return Collections.emptyList();
            }
            // The AWT rectangle is copied field for field into the Rect2i type that JEI expects.
            return List.of(new Rect2i(bounds.x, bounds.y, bounds.width, bounds.height));
        }
    }
}
