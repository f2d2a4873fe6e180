/*
 * Connects JEI to menus that have backpack slots. Each BackpackTransferInfo pairs a menu class and
 * menu type with a recipe tab and fixed slot index ranges. Its canHandle only accepts menus where
 * BackpackMenuHelper reports a backpack slot start, and its inventory list adds the backpack slots
 * after the fixed range. A player-level crafting handler is also registered. A generic screen
 * handler reports the backpack background to JEI as an extra area.
 */
package com.norvatro.yyzsbackpackcompat.jei;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.fabric.BackpackPlayerRecipeTransferHandler;

import java.awt.Rectangle;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1706;
import net.minecraft.class_1708;
import net.minecraft.class_1714;
import net.minecraft.class_1735;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3705;
import net.minecraft.class_3706;
import net.minecraft.class_3858;
import net.minecraft.class_3917;
import net.minecraft.class_465;
import net.minecraft.class_4862;
import net.minecraft.class_768;
import net.minecraft.class_8881;

@JeiPlugin
public class BackpackJeiPlugin implements IModPlugin {

    @Override
    public class_2960 getPluginUid() {
        // Uses the same literal namespace as BackpackCompat.MOD_ID.
        return class_2960.method_60655("yyzsbackpackcompat", "jei_plugin");
    }

    /**
     * Every registration passes its arguments in the same order: recipe slot start, recipe slot
     * count, inventory start and inventory slot count. Here the recipe slots are indices 1 to 9
     * and the searched inventory is 10 to 45, so index 0 is left out of both.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        // Register transfer handlers for vanilla menus that can also pull ingredients from backpack slots
        // This ensures JEI knows which recipe tab corresponds to which crafting menu
        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                class_1714.class,
                class_3917.field_17333,
                RecipeTypes.CRAFTING,
                1, 9, 10, 36
        ));

        // The grid starts at index 0, so its nine slots are 0 to 8 and the inventory begins right
        // after them at 9.
        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                class_8881.class,
                class_3917.field_46790,
                RecipeTypes.CRAFTING,
                0, 9, 9, 36
        ));

        // Each of the three menus below is registered twice. The cooking tab targets slot 0, and
        // the FUELING tab targets slot 1. The inventory starts at 3 in both, so indices 0 to 2 are
        // never searched for ingredients.
        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                class_3858.class,
                class_3917.field_17335,
                RecipeTypes.SMELTING,
                0, 1, 3, 36
        ));

        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                class_3858.class,
                class_3917.field_17335,
                RecipeTypes.FUELING,
                1, 1, 3, 36
        ));

        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                class_3706.class,
                class_3917.field_17342,
                RecipeTypes.SMOKING,
                0, 1, 3, 36
        ));

        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                class_3706.class,
                class_3917.field_17342,
                RecipeTypes.FUELING,
                1, 1, 3, 36
        ));

        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                class_3705.class,
                class_3917.field_17331,
                RecipeTypes.BLASTING,
                0, 1, 3, 36
        ));

        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                class_3705.class,
                class_3917.field_17331,
                RecipeTypes.FUELING,
                1, 1, 3, 36
        ));

        // Four recipe slots, 0 to 3, then the inventory from index 5, so slot 4 is skipped.
        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                class_1708.class,
                class_3917.field_17332,
                RecipeTypes.BREWING,
                0, 4, 5, 36
        ));


        // Two input slots, 0 and 1, and the inventory from 3, which leaves index 2 out.
        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                class_1706.class,
                class_3917.field_17329,
                RecipeTypes.ANVIL,
                0, 2, 3, 36
        ));

        // Three input slots, 0 to 2, and the inventory from 4, which leaves index 3 out.
        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                class_4862.class,
                class_3917.field_22484,
                RecipeTypes.SMITHING,
                0, 3, 4, 36
        ));


        // This crafting handler is built on JEI's transfer helper and is registered directly, not
        // through a BackpackTransferInfo.
        registration.addRecipeTransferHandler(
                new BackpackPlayerRecipeTransferHandler(registration.getTransferHelper()),
                RecipeTypes.CRAFTING
        );
    }

    /**
     * Custom transfer info that supports backpack slots
     */
    private record BackpackTransferInfo<C extends class_1703, R>(
            Class<C> containerClass,
            class_3917<C> menuType,
            RecipeType<R> recipeType,
            int recipeSlotStart,
            int recipeSlotCount,
            int inventoryStart,
            int inventorySlotCount
    ) implements IRecipeTransferInfo<C, R> {

        /**
         * Generic record whose components hold one registration's menu class and type, recipe tab
         * and slot ranges. Every index range is read from the menu's field_7761 list, so each
         * index must exist in that list.
         */
        @Override
        public Class<? extends C> getContainerClass() {
            return containerClass;
        }

        @Override
        public Optional<class_3917<C>> getMenuType() {
            return Optional.of(menuType);
        }

        @Override
        public RecipeType<R> getRecipeType() {
            return recipeType;
        }

        /**
         * Any negative start from the helper counts as a menu without backpack slots, and JEI gets
         * false.
         */
        @Override
        public boolean canHandle(C container, R recipe) {
            // Only handle menus that expose backpack slots
            return BackpackMenuHelper.getBackpackSlotStart(container) >= 0;
        }

        /**
         * Adds indices recipeSlotStart up to recipeSlotStart + recipeSlotCount - 1 in order. With
         * start 1 and count 9 that is slots 1 to 9.
         */
        @Override
        public List<class_1735> getRecipeSlots(C container, R recipe) {
            List<class_1735> slots = new java.util.ArrayList<>();
            for (int i = recipeSlotStart; i < recipeSlotStart + recipeSlotCount; i++) {
                slots.add(container.field_7761.get(i));
            }
            return slots;
        }

        /**
         * Returns the fixed inventory range first and then the backpack slots.
         */
        @Override
        public List<class_1735> getInventorySlots(C container, R recipe) {
            List<class_1735> slots = new java.util.ArrayList<>();

            // Collect internal inventory slots
            for (int i = inventoryStart; i < inventoryStart + inventorySlotCount; i++) {
                slots.add(container.field_7761.get(i));
            }

            // Collect backpack slots if available.
            int backpackStart = BackpackMenuHelper.getBackpackSlotStart(container);
            // Backpack slots are added only when the menu has a backpack start and the client has
            // a player. Otherwise only the fixed range is returned.
            if (backpackStart >= 0) {
                class_1657 player = class_310.method_1551().field_1724;
                if (player != null) {
                    int size = BackpackSlotHelper.getBackpackSize(player);
                    // The end is capped at the menu's slot count. With start 46, size 27 and 70
                    // slots, end is min(73, 70) = 70, which gives indices 46 to 69.
                    int end = Math.min(backpackStart + size, container.field_7761.size());
                    for (int i = backpackStart; i < end; i++) {
                        slots.add(container.field_7761.get(i));
                    }
                }
            }

            return slots;
        }

        /**
         * Returns true for every registration, whatever the container or recipe.
         */
        @Override
        public boolean requireCompleteSets(C container, R recipe) {
            return true;
        }
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // Register a generic handler for all container screens to report JEI extra areas
        // so JEI elements are not obscured by the backpack background.
        registration.addGenericGuiContainerHandler(class_465.class, new BackpackGuiContainerHandler());
    }

    /**
     * Produces at most one area for any container screen.
     */
    private static class BackpackGuiContainerHandler implements IGuiContainerHandler<class_465<?>> {
        @Override
        public List<class_768> getGuiExtraAreas(class_465<?> containerScreen) {
            // Use the helper to get the exact background bounds safely
            Rectangle bounds = BackpackScreenHelper.getBackpackBackgroundBounds(containerScreen);
            // A null from the helper means there is no backpack background to report, so JEI gets
            // no extra areas.
            if (bounds == null) {
                return Collections.emptyList();
            }

            // Copies the AWT rectangle's x, y, width and height into the area type JEI expects.
            return List.of(new class_768(bounds.x, bounds.y, bounds.width, bounds.height));
        }
    }
}
