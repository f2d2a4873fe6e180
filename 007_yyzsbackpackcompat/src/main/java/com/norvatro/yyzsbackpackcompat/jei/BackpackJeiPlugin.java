/*
 * Registers JEI recipe-transfer handlers for vanilla crafting, furnace, brewing, anvil and
 * smithing menus that can also draw ingredients from backpack content slots. It also adds a
 * generic screen handler that reports the backpack background to JEI as an extra area. Each
 * BackpackTransferInfo uses fixed index ranges for the recipe area and the 36 standard inventory
 * slots, then appends the backpack slots that BackpackMenuHelper locates at runtime. Transfer is
 * offered only when that helper finds backpack slots in the menu.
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

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.recipe.RecipeType;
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
import net.minecraft.world.inventory.CrafterMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.inventory.SmokerMenu;

/**
 * JEI integration for YYZ's Backpack.
 * Allows recipe transfer to backpack content slots.
 */
@JeiPlugin
public class BackpackJeiPlugin implements IModPlugin {

    /**
     * Id that JEI uses to identify this plugin, under the compat mod's namespace.
     */
    private static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath(BackpackCompat.MOD_ID, "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    /**
     * Arguments after the recipe type are recipe slot start, recipe slot count, inventory start
     * and inventory count. For the crafting table, 1, 9, 10, 36 gives recipe slots 1 to 9 and
     * inventory slots 10 to 45, all of which must be valid indices in the menu's slot list.
     */
    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        // 为各种工作台和机器添加转移处理
        // 并使用自定义转换器来包含玩家背包槽位
        
        // 合成台 (CraftingMenu: 1宫格输出 + 9宫格合成表 + 玩家物品栏27 + 热键栏9 + 背包槽位)
        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                CraftingMenu.class, MenuType.CRAFTING, RecipeTypes.CRAFTING,
                1, 9, 10, 36));
        
        // 自动合成器 (CrafterMenu)
        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                CrafterMenu.class, MenuType.CRAFTER_3x3, RecipeTypes.CRAFTING,
                0, 9, 9, 36));
        
        // 熔炉 (FurnaceMenu)
        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                FurnaceMenu.class, MenuType.FURNACE, RecipeTypes.SMELTING,
                0, 1, 3, 36));
        // The same furnace menu gets a second handler for fuel recipes covering the single slot at
        // index 1, while smelting covers index 0; the smoker and blast furnace follow the same
        // pattern.
        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                FurnaceMenu.class, MenuType.FURNACE, RecipeTypes.FUELING,
                1, 1, 3, 36));
        
        // 烟熏炉 (SmokerMenu)
        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                SmokerMenu.class, MenuType.SMOKER, RecipeTypes.SMOKING,
                0, 1, 3, 36));
        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                SmokerMenu.class, MenuType.SMOKER, RecipeTypes.FUELING,
                1, 1, 3, 36));
        
        // 高炉 (BlastFurnaceMenu)
        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                BlastFurnaceMenu.class, MenuType.BLAST_FURNACE, RecipeTypes.BLASTING,
                0, 1, 3, 36));
        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                BlastFurnaceMenu.class, MenuType.BLAST_FURNACE, RecipeTypes.FUELING,
                1, 1, 3, 36));
        
        // 酿造台 (BrewingStandMenu)
        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                BrewingStandMenu.class, MenuType.BREWING_STAND, RecipeTypes.BREWING,
                0, 4, 5, 36));

        // 铁砧 (AnvilMenu)
        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                AnvilMenu.class, MenuType.ANVIL, RecipeTypes.ANVIL,
                0, 2, 3, 36));

        // 锻造台 (SmithingMenu)
        registration.addRecipeTransferHandler(new BackpackTransferInfo<>(
                SmithingMenu.class, MenuType.SMITHING, RecipeTypes.SMITHING,
                0, 3, 4, 36));
            
        // 为玩家自己的背包添加通用的配方转移 (2x2 配方)
        registration.addRecipeTransferHandler(new BackpackPlayerRecipeTransferHandler(registration.getTransferHelper()), RecipeTypes.CRAFTING);
    }
    
    /**
     * Recipe slots and standard inventory slots are taken by position in container.slots, while
     * backpack slots are looked up on each call.
     */
    private record BackpackTransferInfo<C extends AbstractContainerMenu, R>(
            Class<C> containerClass, MenuType<C> menuType, RecipeType<R> recipeType,
            int recipeSlotStart, int recipeSlotCount,
            int inventoryStart, int inventorySlotCount) implements IRecipeTransferInfo<C, R> {

        @Override
        public Class<? extends C> getContainerClass() {
            return containerClass;
        }
        
        /**
         * The menu type is always wrapped, so JEI can match on it as well as on the container
         * class.
         */
        @Override
        public Optional<MenuType<C>> getMenuType() {
            return Optional.of(menuType);
        }

        @Override
        public RecipeType<R> getRecipeType() {
            return recipeType;
        }

        /**
         * A negative start from BackpackMenuHelper means the menu has no backpack slots, so JEI
         * gets false and this handler offers no transfer.
         */
        @Override
        public boolean canHandle(C container, R recipe) {
            // 检查容器是否有背包槽位
            return BackpackMenuHelper.getBackpackSlotStart(container) >= 0;
        }

        @Override
        public List<Slot> getRecipeSlots(C container, R recipe) {
            List<Slot> slots = new ArrayList<>();
            // An index past the end of container.slots would throw, so the configured range has to
            // fit the menu.
            for (int i = recipeSlotStart; i < recipeSlotStart + recipeSlotCount; i++) {
                slots.add(container.slots.get(i));
            }
            return slots;
        }

        @Override
        public List<Slot> getInventorySlots(C container, R recipe) {
            List<Slot> slots = new ArrayList<>();
            
            // 添加标准背包槽位（主物品栏 + 热键栏）
            for (int i = inventoryStart; i < inventoryStart + inventorySlotCount; i++) {
                slots.add(container.slots.get(i));
            }
            
            // 添加背包内容槽位
            int backpackStart = BackpackMenuHelper.getBackpackSlotStart(container);
            // Backpack slots go after the 36 standard ones; with no backpack slots only the
            // standard range is returned.
            if (backpackStart >= 0) {
                // 从玩家获取实际背包槽位数量
                Player player = Minecraft.getInstance().player;
                // Without a client player the backpack range is skipped.
                if (player != null) {
                    int backpackSize = BackpackSlotHelper.getBackpackSize(player);
                    // The end is clamped to the menu size: with backpackStart 46, a backpack size
                    // of 27 and 60 menu slots, end is 60 and only 14 backpack slots are added.
                    int end = Math.min(backpackStart + backpackSize, container.slots.size());
                    for (int i = backpackStart; i < end; i++) {
                        slots.add(container.slots.get(i));
                    }
                }
            }
            return slots;
        }

        /**
         * JEI reads this flag to decide whether each slot needs a complete ingredient set; it is
         * always true here.
         */
        @Override
        public boolean requireCompleteSets(C container, R recipe) {
            return true;
        }
    }

    /**
     * One generic handler covers every AbstractContainerScreen, so the backpack area is reported
     * on any container screen, not only the menus above.
     */
    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // 添加通用处理程序以从背包扩展区域获取额外区域
        // 这样 JEI 的覆盖层就不会与自定义渲染重叠
        registration.addGenericGuiContainerHandler(AbstractContainerScreen.class, new BackpackGuiContainerHandler());
    }

    /**
     * Handler that provides extra GUI areas for the backpack extension.
     */
    private static class BackpackGuiContainerHandler implements IGuiContainerHandler<AbstractContainerScreen<?>> {
        @Override
        public List<Rect2i> getGuiExtraAreas(AbstractContainerScreen<?> containerScreen) {
            // Null bounds mean the screen has no backpack background, and JEI gets no extra area.
            // Otherwise the AWT rectangle is copied field for field into a Rect2i.
            Rectangle bounds = BackpackScreenHelper.getBackpackBackgroundBounds(containerScreen);
            if (bounds == null) {
                return Collections.emptyList();
            }
            return List.of(new Rect2i(bounds.x, bounds.y, bounds.width, bounds.height));
        }
    }
}
