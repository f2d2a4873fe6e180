/*
 * Answers helper queries on Fabric: mod presence and the config directory come from FabricLoader,
 * the three per-player lookups forward unchanged to BackpackFabric, and two flags are fixed
 * constants.
 */
package com.norvatro.yyzsbackpack.fabric;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class BackpackHelperImpl {

    public static boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    public static class_1799 getEquipped(class_1657 player) {
        return BackpackFabric.getEquipped(player);
    }

    public static class_1263 getContainer(class_1657 player) {
        return BackpackFabric.getContainer(player);
    }

    public static int getIndex(class_1657 player) {
        return BackpackFabric.getIndex(player);
    }

    /**
     * The player argument is ignored; the result is always true here.
     */
    public static boolean getEmptyRule(class_1657 player) {
        return true;
    }

    /**
     * Constant true, letting shared callers branch on the loader in use.
     */
    public static boolean isFabric() {
        return true;
    }

    public static Path getConfigDirectory() {
        return FabricLoader.getInstance().getConfigDir();
    }
}
