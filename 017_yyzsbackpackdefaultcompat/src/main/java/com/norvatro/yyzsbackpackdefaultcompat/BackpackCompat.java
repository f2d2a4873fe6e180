/*
 * Runs once at mod construction: when Curios is loaded, it registers Curios-backed backpack slot
 * and weight providers, then passes default control and UI maps for two Curios screen names to the
 * backpack config classes under the key "curios". Without Curios, nothing further happens.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.config.BackpackUiConfig;
import com.norvatro.yyzsbackpackcompat.curios.provider.CuriosBackpackSlotProvider;
import com.norvatro.yyzsbackpackcompat.curios.provider.CuriosWeightSlotProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(BackpackCompat.MOD_ID)
public class BackpackCompat
{

    public static final Logger LOGGER = LogManager.getLogger();
    public static final String MOD_ID = "yyzsbackpackdefaultcompat";

    public BackpackCompat()
    {
        FMLJavaModLoadingContext.get().getModEventBus();

        // All Curios-specific setup sits inside this check, so nothing is registered when Curios
        // is absent.
        if (ModList.get().isLoaded("curios")) {
            LOGGER.info("Loading Curios compat");
            BackpackSlotHelper.registerSlotProvider(new CuriosBackpackSlotProvider());
            BackpackSlotHelper.registerWeightProvider(new CuriosWeightSlotProvider());
            // Keys are screen names; each value is a singleton list holding one int pair, 139 and
            // 80 for both screens.
            var control = new HashMap<String,List<int[]>>();
            control.put("CuriosScreen",Collections.singletonList(new int[]{139,80}));
            control.put("CuriosScreenV2",Collections.singletonList(new int[]{139,80}));
            BackpackControlConfig.generateModDefaultConfig("curios", control);
            // Same shape as the control map, but both screens get the pair 0, 0.
            var uiConfig = new HashMap<String,List<int[]>>();
            uiConfig.put("CuriosScreen",Collections.singletonList(new int[]{0,0}));
            uiConfig.put("CuriosScreenV2",Collections.singletonList(new int[]{0,0}));
            BackpackUiConfig.generateModDefaultConfig("curios", uiConfig);
        }

    }

}
