/*
 * At mod initialization, hooks this backpack mod into up to three other mods, each in its own
 * block that runs only when FabricLoader reports that mod as loaded. For trinkets it registers a
 * slot provider and a weight provider. For inventorio it supplies default control and UI entries
 * for one screen. For toms_storage it registers an external container class and a virtual
 * container handler, then supplies control and UI defaults for seven screens. Each default map is
 * keyed by screen name strings and holds lists of two-int arrays, which are handed as they are to
 * the config classes under the other mod's id.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import com.tom.storagemod.util.LimitedContainer;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.config.BackpackUiConfig;
import com.norvatro.yyzsbackpackdefaultcompat.tomsstorage.TomStorageVirtualHandler;
import com.norvatro.yyzsbackpackdefaultcompat.trinket.provider.TrinketBackpackSlotProvider;
import com.norvatro.yyzsbackpackdefaultcompat.trinket.provider.TrinketWeightSlotProvider;

import java.util.Arrays;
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
        // Each check is separate, so any mix of the three mods may be present, and a mod's types
        // are reached only inside its own branch.
        if (FabricLoader.getInstance().isModLoaded("trinkets")) {
            LOGGER.info("Loading trinkets compat");
            BackpackSlotHelper.registerSlotProvider(new TrinketBackpackSlotProvider());
            BackpackSlotHelper.registerWeightProvider(new TrinketWeightSlotProvider());
        }
        if (FabricLoader.getInstance().isModLoaded("inventorio")) {
            LOGGER.info("Loading Inventorio compat");
            // A fresh HashMap is built for each config call, so no two generateModDefaultConfig
            // calls share a map.
            Map<String, List<int[]>> control = new HashMap<>();
            control.put("InventorioScreen", Collections.singletonList(new int[]{162, 65}));
            BackpackControlConfig.generateModDefaultConfig("inventorio", control);
            Map<String, List<int[]>> ui = new HashMap<>();
            ui.put("InventorioScreen", Collections.singletonList(new int[]{0,0}));
            BackpackUiConfig.generateModDefaultConfig("inventorio", ui);
        }
        if (FabricLoader.getInstance().isModLoaded("toms_storage")) {
            LOGGER.info("Loading Tom's Storage compat");
            BackpackMenuHelper.registerExternalContainer(LimitedContainer.class);
            BackpackMenuHelper.registerVirtualContainerHandler(new TomStorageVirtualHandler());

            Map<String, List<int[]>> control = new HashMap<>();
            // FilingCabinetScreen and the two terminal screens get two arrays each, and the other
            // four screens get one.
            control.put("FilingCabinetScreen", Arrays.asList(new int[]{139, 116}, new int[]{139, 12}));
            control.put("InventoryConfiguratorScreen", Collections.singletonList(new int[]{139, 80}));
            control.put("LevelEmitterScreen", Collections.singletonList(new int[]{139, 80}));
            control.put("ItemFilterScreen", Collections.singletonList(new int[]{139, 80}));
            control.put("TagItemFilterScreen", Collections.singletonList(new int[]{139, 80}));
            control.put("StorageTerminalScreen", Arrays.asList(new int[]{139, 116}, new int[]{100, 116}));
            control.put("CraftingTerminalScreen", Arrays.asList(new int[]{139, 170}, new int[]{100, 170}));
            BackpackControlConfig.generateModDefaultConfig("toms_storage", control);

            Map<String, List<int[]>> ui = new HashMap<>();
            // In the UI map only FilingCabinetScreen gets {0,0}, and the other six screens share
            // {-20,0}.
            ui.put("FilingCabinetScreen", Collections.singletonList(new int[]{0,0}));
            ui.put("InventoryConfiguratorScreen", Collections.singletonList(new int[]{-20,0}));
            ui.put("LevelEmitterScreen", Collections.singletonList(new int[]{-20,0}));
            ui.put("ItemFilterScreen", Collections.singletonList(new int[]{-20,0}));
            ui.put("TagItemFilterScreen", Collections.singletonList(new int[]{-20,0}));
            ui.put("StorageTerminalScreen", Collections.singletonList(new int[]{-20,0}));
            ui.put("CraftingTerminalScreen", Collections.singletonList(new int[]{-20,0}));
            BackpackUiConfig.generateModDefaultConfig("toms_storage", ui);
        }
    }
    /**
     * MOD_ID always goes first and the caller's path second, so every value built here shares one
     * prefix; for example, id("x") pairs yyzsbackpackdefaultcompat with x.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
