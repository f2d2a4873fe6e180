package com.norvatro.yyzsbackpack.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The control button positions of each screen ([x, y] from leftPos/topPos), one per button group.
 */
public class BackpackControlConfig {
    private static final Map<String, List<int[]>> CONFIG = new HashMap<>();

    public static void generateModDefaultConfig(String modId, Map<String, List<int[]>> defaults) {
        ScreenConfigFiles.generate("control", modId, defaults, CONFIG);
    }

    public static List<int[]> get(Class<?> screenClass) {
        return ScreenConfigFiles.get(CONFIG, screenClass);
    }
}
