package com.norvatro.yyzsbackpack.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.norvatro.yyzsbackpack.Backpack;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.neoforged.fml.loading.FMLPaths;

/**
 * The per-screen position files: {@code <config>/yyzsbackpack/<kind>/<modId>.json}, screen name to a list of [x, y].
 */
final class ScreenConfigFiles {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Type TYPE = new TypeToken<Map<String, List<int[]>>>() {}.getType();

    private ScreenConfigFiles() {
    }

    /** Writes the defaults when the file does not exist yet, then loads the file into the table. */
    static void generate(String kind, String modId, Map<String, List<int[]>> defaults, Map<String, List<int[]>> table) {
        Path file = FMLPaths.CONFIGDIR.get().resolve(Backpack.MOD_ID).resolve(kind).resolve(modId + ".json");
        try {
            if (!Files.exists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(defaults, TYPE), StandardCharsets.UTF_8);
            }
            Map<String, List<int[]>> loaded = GSON.fromJson(Files.readString(file, StandardCharsets.UTF_8), TYPE);
            table.putAll(loaded == null ? defaults : loaded);
        } catch (IOException | JsonParseException e) {
            Backpack.LOGGER.warn("Could not read {}, using the defaults: {}", file, e.getMessage());
            table.putAll(defaults);
        }
    }

    /** The entries of a screen: by its class's simple name, else its full name. */
    static List<int[]> get(Map<String, List<int[]>> table, Class<?> screenClass) {
        List<int[]> entries = table.get(screenClass.getSimpleName());
        return entries != null ? entries : table.get(screenClass.getName());
    }
}
