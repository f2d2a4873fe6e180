/*
 * Sets up the backpack's built-in defaults for three other mods while this mod is being
 * constructed, doing the work for each mod only when ModList reports it loaded. For each of
 * Curios, AE2 and Inventorio it builds two maps keyed by screen name. One map goes to
 * BackpackControlConfig and the other to BackpackUiConfig, both under the same mod id string.
 * Curios also registers its slot and weight providers with BackpackSlotHelper before its configs
 * are generated. The three blocks are independent of one another, so any combination of the mods
 * can be present.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import com.mojang.logging.LogUtils;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.config.BackpackUiConfig;
import com.norvatro.yyzsbackpackcompat.curios.provider.CuriosBackpackSlotProvider;
import com.norvatro.yyzsbackpackcompat.curios.provider.CuriosWeightSlotProvider;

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
 * NeoForge constructs this class during mod loading and passes it the mod event bus and container;
 * all of the work happens in that constructor.
 */
@Mod(BackpackCompat.MOD_ID)
public class BackpackCompat {
    public static final String MOD_ID = "yyzsbackpackdefaultcompat";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Runs the blocks in a fixed order: Curios, then AE2, then Inventorio. For a mod that is
     * absent, its maps are never built and no provider or config call is made for it.
     */
    public BackpackCompat(final IEventBus modEventBus, final ModContainer modContainer) {
        if (ModList.get().isLoaded("curios")) {
            LOGGER.info("Loading Curios compat");
            // Because these calls sit inside the Curios check, BackpackSlotHelper only receives
            // the Curios provider implementations when Curios is loaded.
            BackpackSlotHelper.registerSlotProvider(new CuriosBackpackSlotProvider());
            BackpackSlotHelper.registerWeightProvider(new CuriosWeightSlotProvider());
            // Each map value is a list of two-int arrays. singletonList gives a one-element
            // immutable list, though the array inside it can still be written to.
            Map<String, List<int[]>> curiosControl = new HashMap<>();
            curiosControl.put("CuriosScreen", Collections.singletonList(new int[]{139, 80}));
            // The "curios" id string is also used for the offset map below, so both config calls
            // file this screen's entries under the same mod id and screen key.
            BackpackControlConfig.generateModDefaultConfig("curios", curiosControl);

            Map<String, List<int[]>> curiosOffsets = new HashMap<>();
            curiosOffsets.put("CuriosScreen", Collections.singletonList(new int[]{0, 0}));
            BackpackUiConfig.generateModDefaultConfig("curios", curiosOffsets);
        }

        if (ModList.get().isLoaded("ae2")) {
            LOGGER.info("Loadingae2 compat");
            Map<String, List<int[]>> ae2Control = new HashMap<>();
            // SkyChestScreen is the only entry with two pairs, built with Arrays.asList, which
            // gives a fixed-size list. Every other screen in all three blocks gets exactly one
            // pair.
            ae2Control.put("SkyChestScreen", Arrays.asList(
                    new int[]{139, 98},
                    new int[]{139, 12}));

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
            ae2Control.put("MEStorageScreen", Collections.singletonList(new int[]{139, 64}));
            ae2Control.put("CraftingTermScreen", Collections.singletonList(new int[]{139, 145}));
            // The control map has sixteen screen keys, and the offset map below lists the same
            // sixteen. Keeping the two key sets identical gives every AE2 screen both a control
            // entry and an offset entry.
            BackpackControlConfig.generateModDefaultConfig("ae2", ae2Control);

            Map<String, List<int[]>> ae2Offsets = new HashMap<>();
            // SkyChestScreen keeps a {0, 0} pair, while each of the other fifteen AE2 screens gets
            // {-20, 0}.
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
            BackpackUiConfig.generateModDefaultConfig("ae2", ae2Offsets);
        }

        if (ModList.get().isLoaded("inventorio")) {
            LOGGER.info("Loading Inventorio compat");
            Map<String, List<int[]>> inventorioControl = new HashMap<>();
            inventorioControl.put("InventorioScreen", Collections.singletonList(new int[]{162, 65}));
            BackpackControlConfig.generateModDefaultConfig("inventorio", inventorioControl);

            // Apart from this {0, 0} default, InventorioScreenMixin supplies an X offset of its
            // own through IBackpackOffset.
            Map<String, List<int[]>> inventorioOffsets = new HashMap<>();
            inventorioOffsets.put("InventorioScreen", Collections.singletonList(new int[]{0, 0}));
            BackpackUiConfig.generateModDefaultConfig("inventorio", inventorioOffsets);
        }
    }
}
