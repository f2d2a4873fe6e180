/*
 * The ui table of screen entries, stored in one ScreenConfigTable. Mods add their defaults through
 * generateModDefaultConfig, and get returns a screen's list, or null when none was loaded.
 */
package com.norvatro.yyzsbackpack.config;

import java.util.List;
import java.util.Map;

public class BackpackUiConfig {
    private static final ScreenConfigTable TABLE = new ScreenConfigTable("ui");

    public static void generateModDefaultConfig(String modId, Map<String, List<int[]>> defaults) {
        TABLE.generate(modId, defaults);
    }

    public static List<int[]> get(String screen) {
        return TABLE.get(screen);
    }
}
