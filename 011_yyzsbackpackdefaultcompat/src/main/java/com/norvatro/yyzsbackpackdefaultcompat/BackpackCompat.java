/*
 * Registers the backpack mod's optional integrations at Fabric startup, with one block per
 * companion mod that runs only when FabricLoader reports that mod id as loaded. The trinkets block
 * registers slot and weight providers. The ae2 and toms_storage blocks each register a virtual
 * container handler with BackpackMenuHelper. For ae2, ae2wtlib, inventorio and toms_storage, the
 * method builds maps from screen names to lists of two-int arrays and passes them, keyed by the
 * mod id, to the static generateModDefaultConfig methods of BackpackControlConfig and
 * BackpackUiConfig, and for two of those mods also BackpackOffsetConfig. The blocks share no local
 * variables, so any one can be removed without affecting the others.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import appeng.menu.implementations.SkyChestMenu;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.config.BackpackOffsetConfig;
import com.norvatro.yyzsbackpack.config.BackpackUiConfig;
import com.norvatro.yyzsbackpackdefaultcompat.ae2.AE2VirtualHandler;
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
import net.minecraft.class_1277;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric calls onInitialize once through the ModInitializer contract; the class keeps no instance
 * state, only the two static constants below.
 */
public class BackpackCompat implements ModInitializer {

    /**
     * Used both as the logger name and as the namespace that id() puts on every class_2960 it
     * builds.
     */
    public static final String MOD_ID = "yyzsbackpackdefaultcompat";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);


    @Override
    public void onInitialize() {
        // Each isModLoaded check is independent, so any combination of the five mods can be
        // present; none of these blocks returns early or skips a later one.
        if (FabricLoader.getInstance().isModLoaded("trinkets")){
            LOGGER.info("Loading trinkets compat");
            BackpackSlotHelper.registerSlotProvider(new TrinketBackpackSlotProvider());
            BackpackSlotHelper.registerWeightProvider(new TrinketWeightSlotProvider());
        }
        if (FabricLoader.getInstance().isModLoaded("ae2")){
            LOGGER.info("Loadingae2 compat");
            // Pairs class_1277 with ae2's SkyChestMenu in the menu helper's external-container
            // registry; this line and SkyChestMenu.class on it are reached only inside the ae2
            // branch.
            BackpackMenuHelper.registerExternalContainer(class_1277.class, SkyChestMenu.class);
            BackpackMenuHelper.registerVirtualContainerHandler(new AE2VirtualHandler());
            // Each key is a screen's name string, and each value is a list of two-element int
            // arrays; most entries hold one pair, and a few hold two.
            Map<String,List<int[]>> map = new HashMap<>();
            // SkyChestScreen gets two pairs that share the first value 139 and differ in the
            // second (109 and 20), the same shape FilingCabinetScreen uses later.
            map.put("SkyChestScreen",Arrays.asList(new int[]{139,109},new int[]{139,20}));
            map.put("InscriberScreen",Collections.singletonList(new int[]{139,90}));
            map.put("WirelessAccessPointScreen",Collections.singletonList(new int[]{139,80}));
            map.put("SpatialIOPortScreen",Collections.singletonList(new int[]{139,111}));
            map.put("DriveScreen",Collections.singletonList(new int[]{139,113}));
            map.put("ChestScreen",Collections.singletonList(new int[]{139,80}));
            map.put("InterfaceScreen",Collections.singletonList(new int[]{139,119}));
            map.put("CellWorkbenchScreen",Collections.singletonList(new int[]{139,165}));
            map.put("IOPortScreen",Collections.singletonList(new int[]{139,80}));
            map.put("CondenserScreen",Collections.singletonList(new int[]{139,111}));
            map.put("VibrationChamberScreen",Collections.singletonList(new int[]{139,80}));
            map.put("PatternProviderScreen",Collections.singletonList(new int[]{139,127}));
            map.put("MolecularAssemblerScreen",Collections.singletonList(new int[]{139,111}));
            map.put("NetworkToolScreen",Collections.singletonList(new int[]{139,80}));
            // In the three terminal entries (MEStorageScreen, CraftingTermScreen and WCTScreen),
            // the second pair keeps the same second value and changes the first from 139 to 100,
            // for example {139,64} and {100,64}.
            map.put("MEStorageScreen",Arrays.asList(new int[]{139,64},new int[]{100,64}));
            map.put("CraftingTermScreen",Arrays.asList(new int[]{139,137},new int[]{100,137}));
            map.put("WCTScreen",Arrays.asList(new int[]{139,149},new int[]{100,149}));
            map.put("StorageBusScreen",Collections.singletonList(new int[]{139,165}));
            map.put("IOBusScreen",Collections.singletonList(new int[]{139,165}));
            map.put("StorageLevelEmitterScreen",Collections.singletonList( new int[]{139, 98}));
            map.put("EnergyLevelEmitterScreen",Collections.singletonList( new int[]{139, 98}));
            map.put("FormationPlaneScreen",Collections.singletonList(new int[]{139, 165}));
            map.put("PatternEncodingTermScreen",Collections.singletonList(new int[]{139, 145}));
            map.put("PatternAccessTermScreen",Collections.singletonList( new int[]{139, 64}));
            map.put("QNBScreen",Collections.singletonList(new int[]{139, 80}));
            map.put("QuartzKnifeScreen",Collections.singletonList( new int[]{139, 98}));
            // The map goes to BackpackControlConfig under the key "ae2"; all its arrays are built
            // inline here, and this method keeps no other reference to them.
            BackpackControlConfig.generateModDefaultConfig("ae2",map);
            // The key set matches the 26 keys of the first map exactly; each value is a single
            // pair, {-25,0} for all but SkyChestScreen, which gets {0,0}.
            Map<String,List<int[]>> map2 = new HashMap<>();
            map2.put("SkyChestScreen",Collections.singletonList(new int[]{0,0}));
            map2.put("InscriberScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("WirelessAccessPointScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("SpatialIOPortScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("DriveScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("ChestScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("InterfaceScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("CellWorkbenchScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("IOPortScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("CondenserScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("VibrationChamberScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("PatternProviderScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("MolecularAssemblerScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("NetworkToolScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("MEStorageScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("CraftingTermScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("WCTScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("StorageBusScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("IOBusScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("StorageLevelEmitterScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("EnergyLevelEmitterScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("FormationPlaneScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("PatternEncodingTermScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("PatternAccessTermScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("QNBScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("QuartzKnifeScreen",Collections.singletonList(new int[]{-25,0}));
            // Because map2 is a separate HashMap, a key that is present in one map and missing
            // from the other is passed along as it stands, with nothing here checking that the two
            // match.
            BackpackUiConfig.generateModDefaultConfig("ae2",map2);
        }
        // The ae2wtlib block does not check for ae2 itself and registers no handler; it only adds
        // defaults for its two screens under its own mod id.
        if (FabricLoader.getInstance().isModLoaded("ae2wtlib")){
            LOGGER.info("Loading ae2wtlib compat");
            Map<String,List<int[]>> map = new HashMap<>();
            // WETScreen follows the two-pair terminal pattern ({139,145} then {100,145}), while
            // WATScreen has a single pair.
            map.put("WETScreen",Arrays.asList(new int[]{139,145},new int[]{100,145}));
            map.put("WATScreen",Collections.singletonList(new int[]{139,64}));
            BackpackControlConfig.generateModDefaultConfig("ae2wtlib",map);
            Map<String,List<int[]>> map2 = new HashMap<>();
            map2.put("WETScreen",Collections.singletonList(new int[]{-25,0}));
            map2.put("WATScreen",Collections.singletonList(new int[]{-25,0}));
            BackpackUiConfig.generateModDefaultConfig("ae2wtlib",map2);
        }
        // Inventorio is one of the two mods here that also passes a third map to
        // BackpackOffsetConfig, and its single screen gets a different pair in each of the three
        // configs.
        if (FabricLoader.getInstance().isModLoaded("inventorio")){
            LOGGER.info("Loading Inventorio compat");
            Map<String,List<int[]>> map = new HashMap<>();
            map.put("InventorioScreen",Collections.singletonList(new int[]{162,65}));
            BackpackControlConfig.generateModDefaultConfig("inventorio",map);
            Map<String,List<int[]>> map2 = new HashMap<>();
            map2.put("InventorioScreen",Collections.singletonList(new int[]{0,0}));
            BackpackUiConfig.generateModDefaultConfig("inventorio",map2);
            // The offset map holds {-180,0} for InventorioScreen; the toms_storage block does the
            // same for one screen with {-160,0}.
            Map<String,List<int[]>> map3 = new HashMap<>();
            map3.put("InventorioScreen",Collections.singletonList(new int[]{-180,0}));
            BackpackOffsetConfig.generateModDefaultConfig("inventorio",map3);

        }
        // Tom's Storage registers its own virtual container handler but, unlike ae2, registers no
        // external container pairing.
        if (FabricLoader.getInstance().isModLoaded("toms_storage")) {
            LOGGER.info("Loading Tom's Storage compat");
            BackpackMenuHelper.registerVirtualContainerHandler(new TomStorageVirtualHandler());
            Map<String,List<int[]>> map = new HashMap<>();
            // In the UI map below, every screen except FilingCabinetScreen gets {-20,0}, where the
            // ae2 blocks use {-25,0}.
            map.put("FilingCabinetScreen",Arrays.asList(new int[]{139,116},new int[]{139,12}));
            map.put("InventoryConnectorFilterScreen",Collections.singletonList(new int[]{139,80}));
            map.put("LevelEmitterScreen",Collections.singletonList(new int[]{139,80}));
            map.put("ItemFilterScreen",Collections.singletonList(new int[]{139,80}));
            map.put("TagItemFilterScreen",Collections.singletonList(new int[]{139,80}));
            map.put("StorageTerminalScreen",Arrays.asList(new int[]{139,116},new int[]{100,116}));
            map.put("CraftingTerminalScreen",Arrays.asList(new int[]{139,170},new int[]{100,170}));
            BackpackControlConfig.generateModDefaultConfig("toms_storage",map);
            Map<String,List<int[]>> map2 = new HashMap<>();
            map2.put("FilingCabinetScreen",Collections.singletonList(new int[]{0,0}));
            map2.put("InventoryConnectorFilterScreen",Collections.singletonList(new int[]{-20,0}));
            map2.put("LevelEmitterScreen",Collections.singletonList(new int[]{-20,0}));
            map2.put("ItemFilterScreen",Collections.singletonList(new int[]{-20,0}));
            map2.put("TagItemFilterScreen",Collections.singletonList(new int[]{-20,0}));
            map2.put("StorageTerminalScreen",Collections.singletonList(new int[]{-20,0}));
            map2.put("CraftingTerminalScreen",Collections.singletonList(new int[]{-20,0}));
            BackpackUiConfig.generateModDefaultConfig("toms_storage",map2);
            // Only CraftingTerminalScreen gets an offset entry, so the other six screens of this
            // mod have no key in the map passed to BackpackOffsetConfig.
            Map<String,List<int[]>> map3 = new HashMap<>();
            map3.put("CraftingTerminalScreen",Collections.singletonList(new int[]{-160,0}));
            BackpackOffsetConfig.generateModDefaultConfig("toms_storage",map3);
        }
    }


    /**
     * Builds a class_2960 from this mod's MOD_ID and the given path on each call, without caching
     * the result; path is passed through unchanged.
     */
    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }
}
