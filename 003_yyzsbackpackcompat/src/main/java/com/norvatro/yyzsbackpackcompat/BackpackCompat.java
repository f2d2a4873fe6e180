/*
 * Connects the backpack mod to Curios, and does so only when Curios is loaded. It registers
 * Curios-backed providers for backpack slots and weight slots with BackpackSlotHelper. It then
 * generates default control and UI-offset config entries under the "curios" key for two Curios
 * screen names. When Curios is absent the constructor does nothing.
 */
package com.norvatro.yyzsbackpackcompat;

import com.mojang.logging.LogUtils;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.config.BackpackUiConfig;
import com.norvatro.yyzsbackpackcompat.curios.provider.CuriosBackpackSlotProvider;
import com.norvatro.yyzsbackpackcompat.curios.provider.CuriosWeightSlotProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(BackpackCompat.MOD_ID)
public class BackpackCompat {
    public static final String MOD_ID = "yyzsbackpackcompat";
    public static final Logger LOGGER = LogUtils.getLogger();

    public BackpackCompat(IEventBus modEventBus, ModContainer modContainer) {
        // The providers refer to Curios API classes, so constructing them has to stay inside this
        // check; without it, loading fails when Curios is absent.
        if (ModList.get().isLoaded("curios")) {
            LOGGER.info("Loading Curios compat");
            BackpackSlotHelper.registerSlotProvider(new CuriosBackpackSlotProvider());
            BackpackSlotHelper.registerWeightProvider(new CuriosWeightSlotProvider());
            Map<String, List<int[]>> control = new HashMap<>();
            // Each screen name maps to a list holding one two-number pair, and both Curios screen
            // variants get the same pair.
            control.put("CuriosScreen",java.util.Collections.singletonList(new int[]{139,80}));
            control.put("CuriosScreenV2",java.util.Collections.singletonList(new int[]{139,80}));
            BackpackControlConfig.generateModDefaultConfig(
                    "curios",
                    control
            );
            Map<String, List<int[]>> offset = new HashMap<>();
            // The offset map uses the same two screen names as the control map, with both numbers
            // zero for each.
            offset.put("CuriosScreen",java.util.Collections.singletonList(new int[]{0,0}));
            offset.put("CuriosScreenV2",java.util.Collections.singletonList(new int[]{0,0}));
            BackpackUiConfig.generateModDefaultConfig(
                    "curios",
                    offset
            );
        }
    }
}
