/*
 * Registers backpack integrations for whichever optional mods are loaded when Fabric initializes
 * this mod. With trinkets present, it adds a slot provider and a weight provider to
 * BackpackSlotHelper. With toms_storage present, it registers LimitedContainer as an external
 * container and TomStorageVirtualHandler as a virtual container handler, then generates default
 * control, UI and offset configs for that mod's screens. The id helper builds identifiers in this
 * mod's namespace.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import com.tom.storagemod.util.LimitedContainer;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.config.BackpackOffsetConfig;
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
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BackpackCompat implements ModInitializer {
    public static final String MOD_ID = "yyzsbackpackdefaultcompat";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Each mod check stands on its own, so either block, both or neither may run depending on
        // what is installed.
        if (FabricLoader.getInstance().isModLoaded("trinkets")) {
            LOGGER.info("Loading trinkets compat");
            BackpackSlotHelper.registerSlotProvider(new TrinketBackpackSlotProvider());
            BackpackSlotHelper.registerWeightProvider(new TrinketWeightSlotProvider());
        }

        if (FabricLoader.getInstance().isModLoaded("toms_storage")) {
            LOGGER.info("Loading Tom's Storage compat");
            // Registration is by class, so the backpack menu helper is handed the LimitedContainer
            // type rather than an instance.
            BackpackMenuHelper.registerExternalContainer(LimitedContainer.class);

            // 注册存储终端的虚拟容器处理器
            BackpackMenuHelper.registerVirtualContainerHandler(new TomStorageVirtualHandler());

            // Keys are screen names as strings, and each value is a list of two-element int
            // arrays; some screens get two entries and others get one.
            Map<String, List<int[]>> tomsControl = new HashMap<>();
            tomsControl.put("FilingCabinetScreen",
                    Arrays.asList(
                            new int[]{139, 116},
                            new int[]{139, 12}
                    ));
            tomsControl.put("InventoryConfiguratorScreen",
                    Collections.singletonList(new int[]{139, 80}));
            tomsControl.put("LevelEmitterScreen",
                    Collections.singletonList(new int[]{139, 80}));
            tomsControl.put("ItemFilterScreen",
                    Collections.singletonList(new int[]{139, 80}));
            tomsControl.put("TagItemFilterScreen",
                    Collections.singletonList(new int[]{139, 80}));
            tomsControl.put("StorageTerminalScreen",
                    Arrays.asList(
                            new int[]{139, 116},
                            new int[]{100, 116}
                    ));
            tomsControl.put("CraftingTerminalScreen",
                    Arrays.asList(
                            new int[]{139, 170},
                            new int[]{100, 170}
                    ));
            // The three maps are all passed under the same "toms_storage" key, so the control, UI
            // and offset defaults for one screen line up by its name.
            BackpackControlConfig.generateModDefaultConfig("toms_storage", tomsControl);

            Map<String, List<int[]>> tomsUis = new HashMap<>();
            tomsUis.put("FilingCabinetScreen",
                    Collections.singletonList(new int[]{0, 0}));
            tomsUis.put("InventoryConfiguratorScreen",
                    Collections.singletonList(new int[]{-20, 0}));
            tomsUis.put("LevelEmitterScreen",
                    Collections.singletonList(new int[]{-20, 0}));
            tomsUis.put("ItemFilterScreen",
                    Collections.singletonList(new int[]{-20, 0}));
            tomsUis.put("TagItemFilterScreen",
                    Collections.singletonList(new int[]{-20, 0}));
            tomsUis.put("StorageTerminalScreen",
                    Collections.singletonList(new int[]{-20, 0}));
            tomsUis.put("CraftingTerminalScreen",
                    Collections.singletonList(new int[]{-20, 0}));
            BackpackUiConfig.generateModDefaultConfig("toms_storage", tomsUis);

            // CraftingTerminalScreen is the only screen given an offset default;
            // CraftingTerminalScreenMixin asks BackpackScreenHelper for a configured offset only
            // while the recipe book is visible.
            Map<String, List<int[]>> tomsOffsets = new HashMap<>();
            tomsOffsets.put("CraftingTerminalScreen",
                    Collections.singletonList(new int[]{-160, 0}));
            BackpackOffsetConfig.generateModDefaultConfig("toms_storage", tomsOffsets);
        }
    }

    /**
     * Prefixes a path with MOD_ID as the namespace, so id("x") yields yyzsbackpackdefaultcompat:x.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
