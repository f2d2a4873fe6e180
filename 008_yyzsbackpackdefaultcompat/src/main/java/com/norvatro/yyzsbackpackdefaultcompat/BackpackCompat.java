/*
 * Sets up compatibility at mod startup, based on which other mods are loaded. The two checks are
 * independent, so either block, both or neither may run. With trinkets present, it registers a
 * slot provider and a weight provider with BackpackSlotHelper. With inventorio present, it seeds
 * default control positions and UI offsets for InventorioScreen through the backpack config
 * classes. The id helper builds keys in this mod's namespace.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.config.BackpackUiConfig;
import com.norvatro.yyzsbackpackdefaultcompat.trinket.provider.TrinketBackpackSlotProvider;
import com.norvatro.yyzsbackpackdefaultcompat.trinket.provider.TrinketWeightSlotProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BackpackCompat implements ModInitializer {
    public static final String MOD_ID = "yyzsbackpackdefaultcompat";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        if (FabricLoader.getInstance().isModLoaded("trinkets")) {
            LOGGER.info("Loading trinkets compat");
            BackpackSlotHelper.registerSlotProvider(new TrinketBackpackSlotProvider());
            BackpackSlotHelper.registerWeightProvider(new TrinketWeightSlotProvider());
        }

        if (FabricLoader.getInstance().isModLoaded("inventorio")) {
            LOGGER.info("Loading Inventorio compat");

            Map<String, List<int[]>> inventorioControl = new HashMap<>();
            // Each screen name maps to a list of int pairs. Here InventorioScreen gets one control
            // at 162, 65.
            inventorioControl.put("InventorioScreen", Collections.singletonList(new int[]{162, 65}));
            BackpackControlConfig.generateModDefaultConfig("inventorio", inventorioControl);

            Map<String, List<int[]>> inventorioOffsets = new HashMap<>();
            // A 0, 0 pair leaves the InventorioScreen UI unshifted by default.
            inventorioOffsets.put("InventorioScreen", Collections.singletonList(new int[]{0, 0}));
            BackpackUiConfig.generateModDefaultConfig("inventorio", inventorioOffsets);
        }
    }

    /**
     * Builds a class_2960 from MOD_ID and the path, so id("x") pairs "yyzsbackpackdefaultcompat"
     * with "x".
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
