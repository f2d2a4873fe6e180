/*
 * Registers backpack slot and weight providers backed by the trinkets mod, but only when
 * FabricLoader reports that mod as loaded, so the compat adds nothing otherwise.
 */
package com.norvatro.yyzsbackpackcompat;

import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpackcompat.trinket.provider.TrinketBackpackSlotProvider;
import com.norvatro.yyzsbackpackcompat.trinket.provider.TrinketWeightSlotProvider;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BackpackCompat implements ModInitializer {

	public static final String MOD_ID = "yyzsbackpackcompat";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Checked once at startup, and both providers are registered together, the slot provider
		// first.
		if (FabricLoader.getInstance().isModLoaded("trinkets")) {
			LOGGER.info("Loading trinkets compat");
			BackpackSlotHelper.registerSlotProvider(new TrinketBackpackSlotProvider());
			BackpackSlotHelper.registerWeightProvider(new TrinketWeightSlotProvider());
		}
	}

	/**
	 * Builds a class_2960 in this mod's MOD_ID namespace with the given path.
	 */
	public static class_2960 id(String path) {
		return new class_2960(MOD_ID, path);
	}
}
