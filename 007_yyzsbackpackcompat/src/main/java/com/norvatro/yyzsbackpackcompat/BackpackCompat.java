/*
 * Mod entry point that runs only when the Curios mod is loaded, and does nothing when Curios is
 * absent. It plugs Curios slots into the backpack mod's slot and weight lookups through
 * BackpackSlotHelper. It also hands per-screen default control and UI offset maps for the Curios
 * screen to the backpack config classes.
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
    // Define mod id in a common place for everything to reference
    public static final String MOD_ID = "yyzsbackpackcompat";
    public static final Logger LOGGER = LogUtils.getLogger();
    // "构造函数"在加载Mod的时候被调用，IEventBus和ModContainer是由FML自动传递进来的
    public BackpackCompat(IEventBus modEventBus, ModContainer modContainer) {

        // Everything below is gated on the "curios" mod id, so the provider classes that call the
        // Curios API are only constructed when that API is present.
        if (ModList.get().isLoaded("curios")) {
            LOGGER.info("Loading Curios compat");
            // 注册Curios槽位提供者
            BackpackSlotHelper.registerSlotProvider(new CuriosBackpackSlotProvider());
            BackpackSlotHelper.registerWeightProvider(new CuriosWeightSlotProvider());
            // 添加默认背包控制
            Map<String, List<int[]>> curiosControl = new HashMap<>();
            // Each screen key maps to a list of int pairs, so one screen could carry several
            // entries; this screen gets a single pair.
            curiosControl.put("CuriosScreen", Collections.singletonList(new int[]{139, 80}));
            BackpackControlConfig.generateModDefaultConfig("curios", curiosControl);

            // 添加默认背包UI位置偏移；
            Map<String, List<int[]>> curiosOffsets = new HashMap<>();
            curiosOffsets.put("CuriosScreen", Collections.singletonList(new int[]{0, 0}));

            BackpackUiConfig.generateModDefaultConfig("curios", curiosOffsets);
        }

    }
}
