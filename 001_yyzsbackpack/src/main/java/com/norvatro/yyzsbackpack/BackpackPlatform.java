/*
 * Passes the worn-backpack lookup, the mod-loaded check and the config directory through to
 * BackpackHelperImpl, so shared code calls this class instead of the loader-specific helper.
 */
package com.norvatro.yyzsbackpack;

import com.norvatro.yyzsbackpack.fabric.BackpackHelperImpl;

import java.nio.file.Path;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class BackpackPlatform {
    public static class_1799 getEquipped(class_1657 player) {
        return BackpackHelperImpl.getEquipped(player);
    }

    public static boolean isModLoaded(String modId) {
        return BackpackHelperImpl.isModLoaded(modId);
    }

    public static Path getConfigDirectory() {
        return BackpackHelperImpl.getConfigDirectory();
    }
}
