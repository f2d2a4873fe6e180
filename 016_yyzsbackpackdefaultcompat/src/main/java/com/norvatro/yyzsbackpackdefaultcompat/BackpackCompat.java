/*
 * At mod construction, checks whether the Curios and Tom's Storage mods are loaded and, for each
 * one present, registers its providers or container handlers with the backpack API. It then builds
 * per-screen maps of two-int arrays and passes them to the backpack config classes as that mod's
 * defaults. The Curios and Tom's Storage blocks are independent, so either, both or neither may
 * run.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import com.mojang.logging.LogUtils;
import com.tom.storagemod.util.LimitedContainer;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.config.BackpackOffsetConfig;
import com.norvatro.yyzsbackpack.config.BackpackUiConfig;
import com.norvatro.yyzsbackpackcompat.curios.provider.CuriosBackpackSlotProvider;
import com.norvatro.yyzsbackpackcompat.curios.provider.CuriosWeightSlotProvider;
import com.norvatro.yyzsbackpackdefaultcompat.tomsstorage.TomStorageVirtualHandler;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

/**
 * This literal must match MOD_ID below, so change both together.
 */
@Mod("yyzsbackpackdefaultcompat")
public class BackpackCompat {
    public static final String MOD_ID = "yyzsbackpackdefaultcompat";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each block is guarded by isLoaded, so classes from an absent mod such as Curios providers or
     * LimitedContainer are only reached when that mod is present.
     */
    public BackpackCompat(IEventBus modEventBus, ModContainer modContainer){
        if(ModList.get().isLoaded("curios")){
            LOGGER.info("Loading Curios compat");
            BackpackSlotHelper.registerSlotProvider(new CuriosBackpackSlotProvider());
            BackpackSlotHelper.registerWeightProvider(new CuriosWeightSlotProvider());
            // Keys are screen name strings and values are lists of int pairs; a screen given one
            // pair uses singletonList, while a screen with several pairs uses Arrays.asList.
            Map<String,List<int[]>> control = new HashMap<>();
            control.put("CuriosScreen",Collections.singletonList(new int[]{139,80}));
            // The first argument names the mod these defaults belong to, so the Curios and Tom's
            // Storage entries stay under separate keys.
            BackpackControlConfig.generateModDefaultConfig("curios",control);
            Map<String,List<int[]>> offset = new HashMap<>();
            offset.put("CuriosScreen",Collections.singletonList(new int[]{0,0}));
            BackpackUiConfig.generateModDefaultConfig("curios",offset);
        }
        if(ModList.get().isLoaded("toms_storage")){
            LOGGER.info("Loading Tom's Storage compat");
            //注入容器
            BackpackMenuHelper.registerExternalContainer(LimitedContainer.class);
            // The container class is registered before its virtual handler, keeping both
            // registrations together for the same mod.
            BackpackMenuHelper.registerVirtualContainerHandler(new TomStorageVirtualHandler());
            //限制工具行为
            Map<String,List<int[]>> control = new HashMap<>();
            // FilingCabinetScreen and both terminal screens each get two pairs, while the
            // remaining screens get one.
            control.put("FilingCabinetScreen",Arrays.asList(new int[]{139,116},new int[]{139,12}));
            control.put("InventoryConfiguratorScreen",Collections.singletonList(new int[]{139,80}));
            control.put("LevelEmitterScreen",Collections.singletonList(new int[]{139,80}));
            control.put("ItemFilterScreen",Collections.singletonList(new int[]{139,80}));
            control.put("TagItemFilterScreen",Collections.singletonList(new int[]{139,80}));
            control.put("StorageTerminalScreen",Arrays.asList(new int[]{139,116},new int[]{100,116}));
            control.put("CraftingTerminalScreen",Arrays.asList(new int[]{139,170},new int[]{100,170}));
            BackpackControlConfig.generateModDefaultConfig("toms_storage",control);
            //界面位移
            Map<String,List<int[]>> offset = new HashMap<>();
            // FilingCabinetScreen keeps {0,0} here, while every other Tom's Storage screen below
            // is given {-20,0}.
            offset.put("FilingCabinetScreen",Collections.singletonList(new int[]{0,0}));
            offset.put("InventoryConfiguratorScreen",Collections.singletonList(new int[]{-20,0}));
            offset.put("LevelEmitterScreen",Collections.singletonList(new int[]{-20,0}));
            offset.put("ItemFilterScreen",Collections.singletonList(new int[]{-20,0}));
            offset.put("TagItemFilterScreen",Collections.singletonList(new int[]{-20,0}));
            offset.put("StorageTerminalScreen",Collections.singletonList(new int[]{-20,0}));
            offset.put("CraftingTerminalScreen",Collections.singletonList(new int[]{-20,0}));
            BackpackUiConfig.generateModDefaultConfig("toms_storage",offset);
            //漂移
            Map<String,List<int[]>> drift = new HashMap<>();
            // Only CraftingTerminalScreen gets an entry for BackpackOffsetConfig, so other screens
            // get no default from this map.
            drift.put("CraftingTerminalScreen",Collections.singletonList(new int[]{-160,0}));
            BackpackOffsetConfig.generateModDefaultConfig("toms_storage",drift);
        }
    }
}
