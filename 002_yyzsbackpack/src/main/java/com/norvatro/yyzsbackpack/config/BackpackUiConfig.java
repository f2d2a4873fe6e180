/*
 * Each mod's file under the "ui" kind is loaded into one static table, with later keys replacing
 * earlier ones; get tries a screen's simple class name, then its full name.
 */
package com.norvatro.yyzsbackpack.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backpack panel offset of each screen.
 */
public class BackpackUiConfig {
    private static final Map<String, List<int[]>> CONFIG = new HashMap<>();

    public static void generateModDefaultConfig(String modId, Map<String, List<int[]>> defaults) {
        ScreenConfigFiles.generate("ui", modId, defaults, CONFIG);
    }

    public static List<int[]> get(Class<?> screenClass) {
        return ScreenConfigFiles.get(CONFIG, screenClass);
    }
}
