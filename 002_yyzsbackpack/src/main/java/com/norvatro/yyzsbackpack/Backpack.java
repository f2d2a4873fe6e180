/*
 * Holds the mod id and a shared logger, and builds ids in the mod's namespace: id("control") gives
 * yyzsbackpack:control.
 */
package com.norvatro.yyzsbackpack;

import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;

public class Backpack {
    public static final String MOD_ID = "yyzsbackpack";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
