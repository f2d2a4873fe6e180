/*
 * Loads the screen tables that mods supply into one shared map. Each generate call writes a mod's
 * defaults to its own json file if that file is absent, then merges the file's contents into the
 * map. get reads that merged map, so a screen appears only after some mod's generate call has
 * covered it.
 */
package com.norvatro.yyzsbackpack.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.BackpackPlatform;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-screen lists of [x, y] entries, one json file per mod under config/yyzsbackpack/<kind>/.
 */
class ScreenConfigTable {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Type TYPE = new TypeToken<Map<String, List<int[]>>>() {
    }.getType();

    private final String kind;
    /**
     * Entries from every mod share this one map, so a screen key loaded later replaces the same
     * key from an earlier mod.
     */
    private final Map<String, List<int[]>> table = new HashMap<>();

    ScreenConfigTable(String kind) {
        this.kind = kind;
    }

    // writes the mod's defaults when its file does not exist yet, then loads the file (a player's edits win)
    void generate(String modId, Map<String, List<int[]>> defaults) {
        // For kind "ui" and mod "minecraft" this resolves to
        // <config>/yyzsbackpack/ui/minecraft.json.
        Path file = BackpackPlatform.getConfigDirectory().resolve(Backpack.MOD_ID).resolve(kind).resolve(modId + ".json");
        try {
            if (!Files.exists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(defaults, TYPE));
            }
            Map<String, List<int[]>> loaded = GSON.fromJson(Files.readString(file), TYPE);
            // An empty file parses to null and adds nothing; unlike BackpackConfig, the file is
            // not rewritten.
            if (loaded != null) {
                table.putAll(loaded);
            }
        } catch (IOException | JsonParseException e) {
            Backpack.LOGGER.warn("Cannot read {}, using the defaults: {}", file, e.getMessage());
            // On failure the mod's defaults are used in memory only.
            table.putAll(defaults);
        }
    }

    List<int[]> get(String screen) {
        return table.get(screen);
    }
}
