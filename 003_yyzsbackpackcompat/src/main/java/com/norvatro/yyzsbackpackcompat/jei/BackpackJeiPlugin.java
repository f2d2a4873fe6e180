/*
 * Hooks the backpack into JEI in two ways. It registers recipe-transfer handlers for crafting,
 * crafter, furnace-type, brewing, anvil and smithing menus, plus a handler for crafting in the
 * player inventory. It also registers a screen handler that reports the backpack panel as an area
 * JEI keeps clear. Each menu handler is a BackpackTransferInfo record with fixed index ranges for
 * the menu's recipe slots and the player inventory. When a menu holds backpack slots, the
 * inventory list is extended with them so JEI can also pull ingredients from the backpack.
 */
package com.norvatro.yyzsbackpackcompat.jei;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.neoforge.BackpackPlayerRecipeTransferHandler;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.BlastFurnaceMenu;
import net.minecraft.world.inventory.BrewingStandMenu;
import net.minecraft.world.inventory.CrafterMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.inventory.SmokerMenu;

import org.jspecify.annotations.NonNull;

@JeiPlugin
public class BackpackJeiPlugin implements IModPlugin {
    // 插件唯一 ID
    @Override
    public @NonNull Identifier getPluginUid() {
        // The namespace literal matches BackpackCompat.MOD_ID.
        return Identifier.fromNamespaceAndPath("yyzsbackpackcompat", "jei_plugin");
    }

    /**
     * Each record gives recipe start, recipe count, inventory start and inventory count as indices
     * into the menu's slot list. For crafting, 1, 9, 10, 36 means recipe slots 1 to 9 and
     * inventory slots 10 to 45.
     */
    public void registerRecipeTransferHandlers(@NonNull IRecipeTransferRegistration registration) {
        // 为不同的容器类型注册特定的配方转移处理器

        // 工作台相关
        registration.addRecipeTransferHandler(
                new BackpackTransferInfo<>(CraftingMenu.class, MenuType.CRAFTING, RecipeTypes.CRAFTING, 1, 9, 10, 36)
        );

        // The crafter grid starts at slot 0, so its nine recipe slots are 0 to 8 and the inventory
        // begins at 9.
        registration.addRecipeTransferHandler(
                new BackpackTransferInfo<>(CrafterMenu.class, MenuType.CRAFTER_3x3, RecipeTypes.CRAFTING, 0, 9, 9, 36)
        );

        // 熔炉相关
        registration.addRecipeTransferHandler(
                new BackpackTransferInfo<>(FurnaceMenu.class, MenuType.FURNACE, RecipeTypes.SMELTING, 0, 1, 3, 36)
        );

        // The furnace is registered twice with different recipe types. Smelting uses slot 0 and
        // fuel uses slot 1, each with a count of one, and both share the inventory from slot 3.
        registration.addRecipeTransferHandler(
                new BackpackTransferInfo<>(FurnaceMenu.class, MenuType.FURNACE, RecipeTypes.SMELTING_FUEL, 1, 1, 3, 36)
        );

        // 烟熏炉相关
        registration.addRecipeTransferHandler(
                new BackpackTransferInfo<>(SmokerMenu.class, MenuType.SMOKER, RecipeTypes.SMOKING, 0, 1, 3, 36)
        );

        // The smoker uses the same layout as the furnace: input 0, fuel 1, inventory from 3.
        registration.addRecipeTransferHandler(
                new BackpackTransferInfo<>(SmokerMenu.class, MenuType.SMOKER, RecipeTypes.SMOKING_FUEL, 1, 1, 3, 36)
        );

        // 高炉相关
        registration.addRecipeTransferHandler(
                new BackpackTransferInfo<>(BlastFurnaceMenu.class, MenuType.BLAST_FURNACE, RecipeTypes.BLASTING, 0, 1, 3, 36)
        );

        // The blast furnace follows the same split: input 0, fuel 1, inventory from 3.
        registration.addRecipeTransferHandler(
                new BackpackTransferInfo<>(BlastFurnaceMenu.class, MenuType.BLAST_FURNACE, RecipeTypes.BLASTING_FUEL, 1, 1, 3, 36)
        );

        // 酿造台
        registration.addRecipeTransferHandler(
                new BackpackTransferInfo<>(BrewingStandMenu.class, MenuType.BREWING_STAND, RecipeTypes.BREWING, 0, 4, 5, 36)
        );

        // 铁砧
        registration.addRecipeTransferHandler(
                new BackpackTransferInfo<>(AnvilMenu.class, MenuType.ANVIL, RecipeTypes.ANVIL, 0, 2, 3, 36)
        );

        // 锻造台
        registration.addRecipeTransferHandler(
                new BackpackTransferInfo<>(SmithingMenu.class, MenuType.SMITHING, RecipeTypes.SMITHING, 0, 3, 4, 36)
        );

        // 玩家背包合成处理器
        registration.addRecipeTransferHandler(
                new BackpackPlayerRecipeTransferHandler(registration.getTransferHelper()),
                RecipeTypes.CRAFTING
        );
    }

    /**
     * Recipe slots are the indices from recipeSlotStart up to but not including recipeSlotStart +
     * recipeSlotCount, and inventory slots use the same half-open form. Every index must exist in
     * the menu, or container.slots.get throws.
     */
    private record BackpackTransferInfo<C extends AbstractContainerMenu, R>(
            Class<C> containerClass,
            MenuType<C> menuType,
            IRecipeType<R> recipeType,
            int recipeSlotStart,
            int recipeSlotCount,
            int inventoryStart,
            int inventorySlotCount
    ) implements IRecipeTransferInfo<C, R> {

        @Override
        public @NonNull Class<? extends C> getContainerClass() {
            return containerClass;
        }

        @Override
        public @NonNull Optional<MenuType<C>> getMenuType() {
            return Optional.of(menuType);
        }

        @Override
        public @NonNull IRecipeType<R> getRecipeType() {
            return recipeType;
        }

        @Override
        public boolean canHandle(C container, R recipe) {
            // Returns false whenever the helper gives a negative backpack start, so these handlers
            // apply only to menus that contain backpack slots.
            return BackpackMenuHelper.getBackpackSlotStart(container) >= 0;
        }

        @Override
        public @NonNull List<Slot> getRecipeSlots(C container, R recipe) {
            List<Slot> slots = new ArrayList<>();
            // For brewing, with start 0 and count 4, this collects slots 0, 1, 2 and 3.
            for (int i = recipeSlotStart; i < recipeSlotStart + recipeSlotCount; i++) {
                slots.add(container.slots.get(i));
            }
            return slots;
        }

        @Override
        public @NonNull List<Slot> getInventorySlots(C container, R recipe) {
            List<Slot> slots = new ArrayList<>();
            // The fixed player-inventory range is collected first, for example slots 10 to 45 for
            // crafting.
            for (int i = inventoryStart; i < inventoryStart + inventorySlotCount; i++) {
                slots.add(container.slots.get(i));
            }
            // Backpack slots are appended after the inventory range so they are offered to JEI as
            // extra ingredient sources.
            int backpackStart = BackpackMenuHelper.getBackpackSlotStart(container);
            if (backpackStart >= 0) {
                Player player = Minecraft.getInstance().player;
                // Without a client player the backpack size is unknown, so only the fixed
                // inventory range is returned.
                if (player == null) return slots;
                int size = BackpackSlotHelper.getBackpackSize(player);
                // The end is clamped to the menu size. For example, with start 46, size 27 and 60
                // slots, end is 60, so only 14 backpack slots are added instead of reading past
                // the list.
                int end = Math.min(backpackStart + size, container.slots.size());

                for (int i = backpackStart; i < end; i++) {
                    slots.add(container.slots.get(i));
                }
            }
            return slots;
        }

        @Override
        public boolean requireCompleteSets(C container, R recipe) {
            // 如果希望只移动整套材料（例如铁锭全部），就返回 true。
            // 如果希望允许只移动部分槽（比如铁剩余少于一组但仍转移），返回 false。
            return true;
        }
    }

    @Override
    public void registerGuiHandlers(@NonNull IGuiHandlerRegistration registration) {
        // Registered against AbstractContainerScreen, so it is consulted for every container
        // screen, not only backpack ones.
        registration.addGenericGuiContainerHandler(
                AbstractContainerScreen.class,
                new BackpackGuiContainerHandler()
        );
    }

    private static class BackpackGuiContainerHandler implements IGuiContainerHandler<AbstractContainerScreen<?>> {
        @Override
        public @NonNull List<Rect2i> getGuiExtraAreas(@NonNull AbstractContainerScreen<?> containerScreen) {
            Rectangle bounds = BackpackScreenHelper.getBackpackBackgroundBounds(containerScreen);
            // A null bounds result means the screen shows no backpack panel, so JEI gets no extra
            // area.
            if (bounds == null) {
                return Collections.emptyList();
            }
            // The AWT rectangle is copied into a Rect2i with the same x, y, width and height,
            // since JEI takes its extra areas as Rect2i.
            return List.of(new Rect2i(bounds.x, bounds.y, bounds.width, bounds.height));
        }
    }
}
