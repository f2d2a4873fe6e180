/*
 * Tells JEI which menus its recipe-transfer button may fill from the listed slot ranges. Each call
 * gives a container class, menu type and recipe type, then the first recipe slot and recipe-slot
 * count, then the first source slot and source-slot count. A last call adds a separate handler for
 * crafting.
 */
package com.norvatro.yyzsbackpack.fabric;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.class_1706;
import net.minecraft.class_1708;
import net.minecraft.class_1714;
import net.minecraft.class_2960;
import net.minecraft.class_3705;
import net.minecraft.class_3706;
import net.minecraft.class_3858;
import net.minecraft.class_3917;
import net.minecraft.class_4862;

@JeiPlugin
public class BackpackJeiPlugin implements IModPlugin {
	public BackpackJeiPlugin() {
	}

	public class_2960 getPluginUid() {
		return class_2960.method_60655("yyzsbackpack", "backpack");
	}

	public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
		// Crafting fills 9 slots from index 1 (1 to 9) and takes ingredients from the 90 slots at
		// 10 to 99.
		registration.addRecipeTransferHandler(class_1714.class, class_3917.field_17333, RecipeTypes.CRAFTING, 1, 9, 10, 90);
		// One container gets two handlers: smelting fills slot 0 and fueling fills slot 1, both
		// drawing from slots 3 to 92.
		registration.addRecipeTransferHandler(class_3858.class, class_3917.field_17335, RecipeTypes.SMELTING, 0, 1, 3, 90);
		registration.addRecipeTransferHandler(class_3858.class, class_3917.field_17335, RecipeTypes.FUELING, 1, 1, 3, 90);
		registration.addRecipeTransferHandler(class_3706.class, class_3917.field_17342, RecipeTypes.SMOKING, 0, 1, 3, 90);
		registration.addRecipeTransferHandler(class_3706.class, class_3917.field_17342, RecipeTypes.FUELING, 1, 1, 3, 90);
		registration.addRecipeTransferHandler(class_3705.class, class_3917.field_17331, RecipeTypes.BLASTING, 0, 1, 3, 90);
		registration.addRecipeTransferHandler(class_3705.class, class_3917.field_17331, RecipeTypes.FUELING, 1, 1, 3, 90);
		registration.addRecipeTransferHandler(class_1708.class, class_3917.field_17332, RecipeTypes.BREWING, 0, 4, 5, 90);
		registration.addRecipeTransferHandler(class_1706.class, class_3917.field_17329, RecipeTypes.ANVIL, 0, 2, 3, 90);
		registration.addRecipeTransferHandler(class_4862.class, class_3917.field_22484, RecipeTypes.SMITHING, 0, 3, 4, 90);
		// Adds a second crafting handler built on JEI's transfer helper, beside the slot-range one
		// above.
		registration.addRecipeTransferHandler(new BackpackPlayerRecipeTransferHandler(registration.getTransferHelper()), RecipeTypes.CRAFTING);
	}
}
