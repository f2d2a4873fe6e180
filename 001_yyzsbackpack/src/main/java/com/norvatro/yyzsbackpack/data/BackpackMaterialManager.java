/*
 * Keeps two tables of backpack sizes by type name: this side's own, rebuilt from data packs on
 * each reload, and one received from a server. getSize checks the received table, then the own
 * one, then the caller's default. forEachJson does the shared folder scan that the client texture
 * loader also uses.
 */
package com.norvatro.yyzsbackpack.data;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.util.BackpackHelper;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_3300;
import net.minecraft.class_4013;

/**
 * Reads data/<ns>/backpack_materials/<type>.json ({"size": N}) on each data reload.
 */
public class BackpackMaterialManager implements class_4013 {
    private static final String FOLDER = "backpack_materials";
    private static final Map<String, Integer> SIZES = new HashMap<>();
    private static final Map<String, Integer> CLIENT_SIZES = new HashMap<>();

    @Override
    public void method_14491(class_3300 manager) {
        // Built apart and swapped in by apply, so a reload replaces the whole table and drops
        // types that are gone.
        Map<String, Integer> sizes = new HashMap<>();
        forEachJson(manager, FOLDER, (type, json) -> {
            int size = json.get("size").getAsInt();
            // Out-of-range sizes are logged and left out, so that type falls back to the next
            // source in getSize.
            if (size < 1 || size > BackpackHelper.getMaxBackpackSize()) {
                Backpack.LOGGER.warn("Backpack material {}: size {} is not within 1..{}", type, size, BackpackHelper.getMaxBackpackSize());
            } else {
                sizes.put(type, size);
            }
        });
        apply(sizes);
    }

    // each <folder>/<type>.json of the packs, parsed; a file that does not read is logged and left out
    static void forEachJson(class_3300 manager, String folder, BiConsumer<String, JsonObject> action) {
        // A path such as backpack_materials/iron.json gives the type "iron", and
        // backpack_materials/sub/x.json gives "sub/x".
        manager.method_14488(folder, id -> id.method_12832().endsWith(".json")).forEach((id, resource) -> {
            String path = id.method_12832();
            try (Reader reader = resource.method_43039()) {
                action.accept(path.substring(folder.length() + 1, path.length() - ".json".length()), JsonParser.parseReader(reader).getAsJsonObject());
            } catch (Exception e) {
                Backpack.LOGGER.warn("Cannot read {}: {}", id, e.getMessage());
            }
        });
    }

    public static void apply(Map<String, Integer> sizes) {
        SIZES.clear();
        SIZES.putAll(sizes);
    }

    public static Map<String, Integer> getSizes() {
        // Returns a fixed copy, so a packet built from it does not change when a later reload
        // happens.
        return Map.copyOf(SIZES);
    }

    // the table the server sent to this client
    public static void applyClient(Map<String, Integer> sizes) {
        CLIENT_SIZES.clear();
        CLIENT_SIZES.putAll(sizes);
    }

    public static Map<String, Integer> getClientSizes() {
        return Map.copyOf(CLIENT_SIZES);
    }

    // the client's table (what its server sent), else this side's own data
    public static int getSize(String type, int defaultSize) {
        // If the server sent iron with size 36, 36 wins over local data of 27. With no entry in
        // either table, the default is returned, for example 27 for iron.
        return CLIENT_SIZES.getOrDefault(type, SIZES.getOrDefault(type, defaultSize));
    }
}
