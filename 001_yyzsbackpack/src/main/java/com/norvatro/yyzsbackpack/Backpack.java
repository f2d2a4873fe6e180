/*
 * Holds the mod id, a logger named after it and the shared config. getConfig loads the config from
 * disk on its first call and returns that same object on every later call.
 */
package com.norvatro.yyzsbackpack;

import com.norvatro.yyzsbackpack.config.BackpackConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Backpack {
    public static final String MOD_ID = "yyzsbackpack";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    private static BackpackConfig config;

    public static BackpackConfig getConfig() {
        if (config == null) {
            config = BackpackConfig.load();
        }
        return config;
    }
}
