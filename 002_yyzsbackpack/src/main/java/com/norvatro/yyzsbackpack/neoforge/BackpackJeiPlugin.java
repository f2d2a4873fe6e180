/*
 * Registers JEI recipe transfer handlers so JEI can fill the vanilla crafting table, crafter,
 * furnace, smoker, blast furnace, brewing stand, anvil and smithing menus. Each of these handlers
 * takes its items from a 90-slot inventory range. A separately built handler is also added for
 * crafting recipes. JEI finds this class through its annotation and identifies it by the returned
 * ID.
 */
package com.norvatro.yyzsbackpack.neoforge;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.BlastFurnaceMenu;
import net.minecraft.world.inventory.BrewingStandMenu;
import net.minecraft.world.inventory.CrafterMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.inventory.SmokerMenu;

@JeiPlugin
public class BackpackJeiPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath("yyzsbackpack", "backpack");
    }

    /**
     * Suppresses the removal warnings raised by the index-based registration overloads used below.
     */
    @SuppressWarnings("removal")
    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        // Arguments: recipe slot start, recipe slot count, inventory slot start, inventory slot count
        registration.addRecipeTransferHandler(CraftingMenu.class, MenuType.CRAFTING, RecipeTypes.CRAFTING,
                1, 9, 10, 90);

        // The crafter has no result slot, so its grid starts at 0 and the inventory range follows
        // at 9.
        registration.addRecipeTransferHandler(CrafterMenu.class, MenuType.CRAFTER_3x3, RecipeTypes.CRAFTING,
                0, 9, 9, 90);

        // 熔炉
        registration.addRecipeTransferHandler(FurnaceMenu.class, MenuType.FURNACE, RecipeTypes.SMELTING,
                0, 1, 3, 90);
        // The fuel handler targets only slot 1; with input 0, fuel 1 and result 2, the inventory
        // begins at 3.
        registration.addRecipeTransferHandler(FurnaceMenu.class, MenuType.FURNACE, RecipeTypes.SMELTING_FUEL,
                1, 1, 3, 90);

        // 烟熏炉
        registration.addRecipeTransferHandler(SmokerMenu.class, MenuType.SMOKER, RecipeTypes.SMOKING,
                0, 1, 3, 90);
        // Same layout as the furnace for both the smoker and the blast furnace below.
        registration.addRecipeTransferHandler(SmokerMenu.class, MenuType.SMOKER, RecipeTypes.SMOKING_FUEL,
                1, 1, 3, 90);

        // 高炉
        registration.addRecipeTransferHandler(BlastFurnaceMenu.class, MenuType.BLAST_FURNACE, RecipeTypes.BLASTING,
                0, 1, 3, 90);
        registration.addRecipeTransferHandler(BlastFurnaceMenu.class, MenuType.BLAST_FURNACE, RecipeTypes.BLASTING_FUEL,
                1, 1, 3, 90);

        // Slots 0 to 3 take the brewing recipe, slot 4 is skipped, so the inventory starts at 5.
        registration.addRecipeTransferHandler(BrewingStandMenu.class, MenuType.BREWING_STAND, RecipeTypes.BREWING,
                0, 4, 5, 90);

        // Inputs sit in slots 0 and 1 and the output in slot 2, so the inventory starts at 3.
        registration.addRecipeTransferHandler(AnvilMenu.class, MenuType.ANVIL, RecipeTypes.ANVIL,
                0, 2, 3, 90);

        // Three recipe slots 0 to 2, result at 3, inventory from 4.
        registration.addRecipeTransferHandler(SmithingMenu.class, MenuType.SMITHING, RecipeTypes.SMITHING,
                0, 3, 4, 90);

        // Registers a handler object for crafting recipes with no menu class given here, built
        // with JEI's transfer helper.
        registration.addRecipeTransferHandler(new BackpackPlayerRecipeTransferHandler(registration.getTransferHelper()), RecipeTypes.CRAFTING);
    }
}
