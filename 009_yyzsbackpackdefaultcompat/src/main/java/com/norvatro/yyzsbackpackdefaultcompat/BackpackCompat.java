/*
 * Registers default integration with other mods when this mod loads. For each of Curios, AE2,
 * ae2wtlib, Inventorio and Tom's Storage, the constructor asks ModList whether that mod is loaded,
 * and only in that case does it register providers or container types with the backpack helpers
 * and build maps for the backpack config classes. Each map is keyed by screen-name strings and
 * holds lists of int pairs. A map is built fresh, passed once to generateModDefaultConfig along
 * with the mod id string, and not kept afterwards. The blocks share no state besides the static
 * logger and run one after another in the same constructor.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import appeng.menu.implementations.SkyChestMenu;

import com.mojang.logging.LogUtils;
import com.tom.storagemod.util.LimitedContainer;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.config.BackpackOffsetConfig;
import com.norvatro.yyzsbackpack.config.BackpackUiConfig;
import com.norvatro.yyzsbackpackdefaultcompat.ae2.AE2VirtualHandler;
import com.norvatro.yyzsbackpackcompat.curios.provider.CuriosBackpackSlotProvider;
import com.norvatro.yyzsbackpackcompat.curios.provider.CuriosWeightSlotProvider;
import com.norvatro.yyzsbackpackdefaultcompat.tomsstorage.TomStorageVirtualHandler;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.SimpleContainer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

/**
 * The annotation takes the MOD_ID constant, so the id the loader sees and the id other code reads
 * cannot drift apart.
 */
@Mod(BackpackCompat.MOD_ID)
public class BackpackCompat {
    public static final String MOD_ID = "yyzsbackpackdefaultcompat";
    /**
     * This is a shared static logger. Here it only writes one info line for each compat block that
     * is entered, which records which integrations were switched on.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Runs once when the mod loader builds this class, and all registration happens inside this
     * call. Each isLoaded check guards its block on its own, so any subset of the five mods may be
     * present. The references to a mod's classes sit inside its guard and are reached only when
     * that mod is loaded.
     */
    public BackpackCompat(IEventBus modEventBus, ModContainer modContainer) {
        // Load Compatibility for Curios
        if (ModList.get().isLoaded("curios")) {
            LOGGER.info("Loading Curios compat");

            // Curios supplies two providers, one through registerSlotProvider and one through
            // registerWeightProvider, both taken from the compat package.
            BackpackSlotHelper.registerSlotProvider(new CuriosBackpackSlotProvider());
            BackpackSlotHelper.registerWeightProvider(new CuriosWeightSlotProvider());

            // Button Positions
            Map<String, java.util.List<int[]>> curiosControl = new HashMap<>();
            // Each value is a list of int arrays of length two. Curios gives the single key
            // CuriosScreen one pair, {139, 80], and the same key appears in the UI map below, so
            // the two maps are keyed alike.
            curiosControl.put("CuriosScreen", Collections.singletonList(new int[]{139, 80}));
            // The first argument files these defaults under "curios", the same string tested by
            // isLoaded above.
            BackpackControlConfig.generateModDefaultConfig("curios", curiosControl);

            Map<String, java.util.List<int[]>> curiosOffsets = new HashMap<>();
            curiosOffsets.put("CuriosScreen", Collections.singletonList(new int[]{0, 0}));
            BackpackUiConfig.generateModDefaultConfig("curios", curiosOffsets);
        }

        // AE2
        if (ModList.get().isLoaded("ae2")) {
            LOGGER.info("Loading AE2 compat");

            // Unlike the Tom's Storage call below, which passes a single class, this call passes
            // the container type SimpleContainer together with the menu type SkyChestMenu.
            BackpackMenuHelper.registerExternalContainer(
                SimpleContainer.class,
                SkyChestMenu.class
            );
            BackpackMenuHelper.registerVirtualContainerHandler(new AE2VirtualHandler());

            // Every single-pair entry in this map starts at 139, and the two-pair entries come in
            // two shapes. SkyChestScreen keeps 139 and varies the second value ({139, 98} and
            // {139, 12}). MEStorage, CraftingTerm, WCT and PatternEncodingTerm screens keep the
            // second value and add a pair at 100, 39 lower; for example MEStorageScreen gets {139,
            // 64} and {100, 64}.
            Map<String, List<int[]>> ae2Control = new HashMap<>();
            ae2Control.put("SkyChestScreen", Arrays.asList(new int[]{139, 98}, new int[]{139, 12}));
            ae2Control.put("InscriberScreen", Collections.singletonList(new int[]{139, 90}));
            ae2Control.put("WirelessAccessPointScreen", Collections.singletonList(new int[]{139, 80}));
            ae2Control.put("SpatialIOPortScreen", Collections.singletonList(new int[]{139, 111}));
            ae2Control.put("DriveScreen", Collections.singletonList(new int[]{139, 113}));
            ae2Control.put("MEChestScreen", Collections.singletonList(new int[]{139, 80}));
            ae2Control.put("InterfaceScreen", Collections.singletonList(new int[]{139, 119}));
            ae2Control.put("CellWorkbenchScreen", Collections.singletonList(new int[]{139, 165}));
            ae2Control.put("IOPortScreen", Collections.singletonList(new int[]{139, 80}));
            ae2Control.put("CondenserScreen", Collections.singletonList(new int[]{139, 111}));
            ae2Control.put("VibrationChamberScreen", Collections.singletonList(new int[]{139, 80}));
            ae2Control.put("PatternProviderScreen", Collections.singletonList(new int[]{139, 127}));
            ae2Control.put("MolecularAssemblerScreen", Collections.singletonList(new int[]{139, 111}));
            ae2Control.put("NetworkToolScreen", Collections.singletonList(new int[]{139, 80}));
            ae2Control.put("MEStorageScreen", Arrays.asList(new int[]{139, 64}, new int[]{100, 64}));
            ae2Control.put("CraftingTermScreen", Arrays.asList(new int[]{139, 145}, new int[]{100, 145}));
            ae2Control.put("WCTScreen", Arrays.asList(new int[]{139, 149}, new int[]{100, 149}));
            ae2Control.put("StorageBusScreen", Collections.singletonList(new int[]{139, 165}));
            ae2Control.put("IOBusScreen", Collections.singletonList(new int[]{139, 165}));
            ae2Control.put("StorageLevelEmitterScreen", Collections.singletonList(new int[]{139, 98}));
            ae2Control.put("EnergyLevelEmitterScreen", Collections.singletonList(new int[]{139, 98}));
            ae2Control.put("FormationPlaneScreen", Collections.singletonList(new int[]{139, 165}));
            ae2Control.put("PatternEncodingTermScreen", Arrays.asList(new int[]{139, 145}, new int[]{100, 145}));
            ae2Control.put("PatternAccessTermScreen", Collections.singletonList(new int[]{139, 64}));
            ae2Control.put("QNBScreen", Collections.singletonList(new int[]{139, 80}));
            ae2Control.put("QuartzKnifeScreen", Collections.singletonList(new int[]{139, 98}));
            // These defaults go under "ae2". The ae2wtlib screens are filed under their own id
            // further down, not added to this map.
            BackpackControlConfig.generateModDefaultConfig("ae2", ae2Control);

            // All 26 keys of the control map above appear here, each with exactly one pair, even
            // the screens that have two pairs there. Every value is {-20, 0} except SkyChestScreen
            // at {0, 0}.
            Map<String, java.util.List<int[]>> ae2Offsets = new HashMap<>();
            ae2Offsets.put("SkyChestScreen", Collections.singletonList(new int[]{0, 0}));
            ae2Offsets.put("InscriberScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("WirelessAccessPointScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("SpatialIOPortScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("DriveScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("MEChestScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("InterfaceScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("CellWorkbenchScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("IOPortScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("CondenserScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("VibrationChamberScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("PatternProviderScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("MolecularAssemblerScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("NetworkToolScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("MEStorageScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("CraftingTermScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("WCTScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("StorageBusScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("IOBusScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("StorageLevelEmitterScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("EnergyLevelEmitterScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("FormationPlaneScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("PatternEncodingTermScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("PatternAccessTermScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("QNBScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2Offsets.put("QuartzKnifeScreen", Collections.singletonList(new int[]{-20, 0}));
            // The two AE2 maps currently match key for key. A screen added to one map without the
            // other breaks that match.
            BackpackUiConfig.generateModDefaultConfig("ae2", ae2Offsets);
        }

        // AE2WTLIB
        if (ModList.get().isLoaded("ae2wtlib")) {
            LOGGER.info("Loading ae2wtlib compat");

            // ae2wtlib registers no container or handler and only contributes config defaults.
            // WETScreen copies the two-pair shape of CraftingTermScreen ({139, 145}, {100, 145}),
            // and WATScreen matches PatternAccessTermScreen at {139, 64}.
            Map<String, List<int[]>> ae2wtlibControl = new HashMap<>();
            ae2wtlibControl.put("WETScreen", Arrays.asList(new int[]{139, 145}, new int[]{100, 145}));
            ae2wtlibControl.put("WATScreen", Collections.singletonList(new int[]{139, 64}));
            BackpackControlConfig.generateModDefaultConfig("ae2wtlib", ae2wtlibControl);

            Map<String, java.util.List<int[]>> ae2wtlibOffsets = new HashMap<>();
            ae2wtlibOffsets.put("WETScreen", Collections.singletonList(new int[]{-20, 0}));
            ae2wtlibOffsets.put("WATScreen", Collections.singletonList(new int[]{-20, 0}));
            BackpackUiConfig.generateModDefaultConfig("ae2wtlib", ae2wtlibOffsets);
        }

        // Inventorio
        if (ModList.get().isLoaded("inventorio")) {
            LOGGER.info("Loading Inventorio compat");

            // Its pair {162, 65} is the only control default in this class whose first value is
            // neither 139 nor 100.
            Map<String, java.util.List<int[]>> inventorioControl = new HashMap<>();
            inventorioControl.put("InventorioScreen", Collections.singletonList(new int[]{162, 65}));
            BackpackControlConfig.generateModDefaultConfig("inventorio", inventorioControl);

            Map<String, java.util.List<int[]>> inventorioUis = new HashMap<>();
            inventorioUis.put("InventorioScreen", Collections.singletonList(new int[]{0, 0}));
            BackpackUiConfig.generateModDefaultConfig("inventorio", inventorioUis);

            // Inventorio is one of two blocks that also feed BackpackOffsetConfig, so
            // InventorioScreen appears in three maps. Its UI entry above is {0, 0}, and this one
            // is {-180, 0}. The two go to different config classes and are not interchangeable.
            Map<String, java.util.List<int[]>> inventorioOffsets = new HashMap<>();
            inventorioOffsets.put("InventorioScreen", Collections.singletonList(new int[]{-180, 0}));
            BackpackOffsetConfig.generateModDefaultConfig("inventorio", inventorioOffsets);
        }

        // Tom's Storage
        if (ModList.get().isLoaded("toms_storage")) {
            // Tom's Storage follows the AE2 order: external container first, then the virtual
            // handler. Here LimitedContainer is registered alone, with no menu class.
            LOGGER.info("Loading Tom's Storage compat");

            // Register External Container
            BackpackMenuHelper.registerExternalContainer(LimitedContainer.class);
            BackpackMenuHelper.registerVirtualContainerHandler(new TomStorageVirtualHandler());

            // FilingCabinetScreen follows the SkyChestScreen shape, with 139 fixed and second
            // values 116 and 12. The two terminal screens add a pair at 100 on the same second
            // value, as the AE2 terminals do; for example CraftingTerminalScreen gets {139, 170}
            // and {100, 170}.
            Map<String, List<int[]>> tomsControl = new HashMap<>();
            tomsControl.put("FilingCabinetScreen", Arrays.asList(new int[]{139, 116}, new int[]{139, 12}));
            tomsControl.put("InventoryConfiguratorScreen", Collections.singletonList(new int[]{139, 80}));
            tomsControl.put("LevelEmitterScreen", Collections.singletonList(new int[]{139, 80}));
            tomsControl.put("ItemFilterScreen", Collections.singletonList(new int[]{139, 80}));
            tomsControl.put("TagItemFilterScreen", Collections.singletonList(new int[]{139, 80}));
            tomsControl.put("StorageTerminalScreen", Arrays.asList(new int[]{139, 116}, new int[]{100, 116}));
            tomsControl.put("CraftingTerminalScreen", Arrays.asList(new int[]{139, 170}, new int[]{100, 170}));
            BackpackControlConfig.generateModDefaultConfig("toms_storage", tomsControl);

            // This map has the same seven keys as the control map. Only FilingCabinetScreen is {0,
            // 0}, which mirrors SkyChestScreen in the AE2 UI map; the rest are {-20, 0}.
            Map<String, List<int[]>> tomsUis = new HashMap<>();
            tomsUis.put("FilingCabinetScreen", Collections.singletonList(new int[]{0, 0}));
            tomsUis.put("InventoryConfiguratorScreen", Collections.singletonList(new int[]{-20, 0}));
            tomsUis.put("LevelEmitterScreen", Collections.singletonList(new int[]{-20, 0}));
            tomsUis.put("ItemFilterScreen", Collections.singletonList(new int[]{-20, 0}));
            tomsUis.put("TagItemFilterScreen", Collections.singletonList(new int[]{-20, 0}));
            tomsUis.put("StorageTerminalScreen", Collections.singletonList(new int[]{-20, 0}));
            tomsUis.put("CraftingTerminalScreen", Collections.singletonList(new int[]{-20, 0}));
            BackpackUiConfig.generateModDefaultConfig("toms_storage", tomsUis);

            // Only CraftingTerminalScreen gets an offset default, {-160, 0}. StorageTerminalScreen
            // and the other Tom's Storage screens have no entry here, so any default they have
            // comes from elsewhere.
            Map<String, List<int[]>> tomsOffsets = new HashMap<>();
            tomsOffsets.put("CraftingTerminalScreen", Collections.singletonList(new int[]{-160, 0}));
            BackpackOffsetConfig.generateModDefaultConfig("toms_storage", tomsOffsets);
        }
    }
}
