package com.norvatro.yyzsbackpack.forge;

import com.norvatro.yyzsbackpack.neoforge.BackpackPlayerRecipeTransferHandler;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.BlastFurnaceMenu;
import net.minecraft.world.inventory.BrewingStandMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.inventory.SmokerMenu;

/**
 * JEI integration for backpack crafting.
 *
 * Registers recipe transfer handlers so that clicking "+" on a JEI recipe
 * moves ingredients into the menu's input slots.
 *
 * Covers:
 * - Crafting tables
 * - Furnaces (smelting + fuel)
 * - Smokers, Blast Furnaces
 * - Brewing Stands
 * - Anvils, Smithing Tables
 * - The player's own crafting grid
 */
@JeiPlugin
public class BackpackJeiPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // Plugin identity for JEI; it must stay unique among plugins and stable between runs.
        return new ResourceLocation("yyzsbackpack", "backpack");
    }

    /**
     * Each handler gives JEI a contiguous range of recipe input slots, [first, first+count), and
     * the slot index from which it may pull ingredients. For the crafting table that is inputs 1–9
     * and sources from 10 onward. These indices must match the menu's slot order or items land in
     * the wrong slots.
     */
    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        // --- Crafting Table ---
        // Slots 1-9 are crafting inputs, slot 0 is result
        // Player inventory starts at slot 10 (after crafting slots + result)
        registration.addRecipeTransferHandler(
                CraftingMenu.class,
                MenuType.f_39968_,
                RecipeTypes.CRAFTING,
                1,   // first crafting slot
                9,   // 9 crafting slots (3x3)
                10,  // player inventory start (after 9 crafting + 1 result)
                90   // inventory slot count
        );

        // --- Furnace ---
        registration.addRecipeTransferHandler(
                FurnaceMenu.class,
                MenuType.f_39970_,
                RecipeTypes.SMELTING,
                0,
                1,
                3,   // player inventory starts after 3 furnace slots
                90
        );
        // The furnace menu is registered twice. Smelting fills only slot 0 and fueling fills only
        // slot 1, so the two recipe types never write to each other's slot. Both start pulling
        // ingredients at 3, after the input, fuel and result slots.
        registration.addRecipeTransferHandler(
                FurnaceMenu.class,
                MenuType.f_39970_,
                RecipeTypes.FUELING,
                1,
                1,
                3,
                90
        );

        // --- Smoker ---
        registration.addRecipeTransferHandler(
                SmokerMenu.class,
                MenuType.f_39978_,
                RecipeTypes.SMOKING,
                0,
                1,
                3,
                90
        );
        // This follows the same split as the furnace: slot 1 takes fuel and slot 0 takes the
        // smoking input.
        registration.addRecipeTransferHandler(
                SmokerMenu.class,
                MenuType.f_39978_,
                RecipeTypes.FUELING,
                1,
                1,
                3,
                90
        );

        // --- Blast Furnace ---
        registration.addRecipeTransferHandler(
                BlastFurnaceMenu.class,
                MenuType.f_39966_,
                RecipeTypes.BLASTING,
                0,
                1,
                3,
                90
        );
        // This follows the same split as the furnace: slot 1 takes fuel and slot 0 takes the
        // blasting input.
        registration.addRecipeTransferHandler(
                BlastFurnaceMenu.class,
                MenuType.f_39966_,
                RecipeTypes.FUELING,
                1,
                1,
                3,
                90
        );

        // --- Brewing Stand ---
        registration.addRecipeTransferHandler(
                BrewingStandMenu.class,
                MenuType.f_39967_,
                RecipeTypes.BREWING,
                0,
                4,   // 4 recipe slots
                5,   // 1 fuel slot (index 4), player starts at 5
                90
        );

        // --- Anvil ---
        registration.addRecipeTransferHandler(
                AnvilMenu.class,
                MenuType.f_39964_,
                RecipeTypes.ANVIL,
                0,
                2,   // 2 input slots
                3,   // 1 result slot (index 2), player starts at 3
                90
        );

        // --- Smithing Table ---
        registration.addRecipeTransferHandler(
                SmithingMenu.class,
                MenuType.f_39977_,
                RecipeTypes.SMITHING,
                0,
                3,   // 3 input slots (template, base, addition)
                4,
                90
        );

        // --- Player Inventory (2x2) ---
        registration.addRecipeTransferHandler(new BackpackPlayerRecipeTransferHandler(registration.getTransferHelper()), RecipeTypes.CRAFTING);
    }
}
