/*
 * Reads yyzsbackpack.json from the config directory into this class, or writes a file of defaults
 * when none usable exists.
 */
package com.norvatro.yyzsbackpack.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.BackpackPlatform;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * yyzsbackpack.json in the config folder.
 */
public class BackpackConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Gson builds the object through the no-argument constructor, so a file without this key keeps
     * the value true.
     */
    public boolean use_dedicated_slot = true;

    public static BackpackConfig load() {
        Path file = BackpackPlatform.getConfigDirectory().resolve("yyzsbackpack.json");
        try {
            if (Files.exists(file)) {
                BackpackConfig config = GSON.fromJson(Files.readString(file), BackpackConfig.class);
                // Gson returns null for an empty file; the code then falls through and overwrites
                // that file with the defaults.
                if (config != null) {
                    return config;
                }
            }
            BackpackConfig config = new BackpackConfig();
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(config));
            return config;
        } catch (IOException | JsonParseException e) {
            Backpack.LOGGER.warn("Cannot read {}, using the defaults: {}", file, e.getMessage());
            return new BackpackConfig();
        }
    }
}
