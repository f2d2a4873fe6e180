/*
 * Maps each backpack type name to a texture id, filled from resource packs on each client resource
 * reload. The reload listener clears the map and refills it from every matching json file, and
 * getTexture reads the result.
 */
package com.norvatro.yyzsbackpack.data;

import com.norvatro.yyzsbackpack.Backpack;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_4013;

/**
 * Client data of each backpack type: assets/<ns>/client_backpack_data/<type>.json ({"texture": "ns:path"}).
 */
public class BackpackDataLoaderClient {
    private static final String FOLDER = "client_backpack_data";
    private static final Map<String, class_2960> TEXTURES = new HashMap<>();

    /**
     * Returns null for a type that has no valid texture entry.
     */
    public static class_2960 getTexture(String type) {
        return TEXTURES.get(type);
    }

    public static class ReloadListener implements IdentifiableResourceReloadListener, class_4013 {
        private final class_2960 id;

        public ReloadListener(class_2960 id) {
            this.id = id;
        }

        @Override
        public class_2960 getFabricId() {
            return id;
        }

        @Override
        public void method_14491(class_3300 manager) {
            // Cleared first, so a texture that is gone from the packs does not remain after a
            // reload.
            TEXTURES.clear();
            // The key is the path below the folder with no namespace. The same type name in two
            // namespaces ends with one entry, whichever file is read last.
            BackpackMaterialManager.forEachJson(manager, FOLDER, (type, json) -> {
                // A file without "texture" fails here; forEachJson catches the failure and logs
                // it, and the type gets no entry.
                String texture = json.get("texture").getAsString();
                class_2960 textureId = class_2960.method_12829(texture);
                if (textureId == null) {
                    Backpack.LOGGER.warn("Backpack data {}: bad texture id {}", type, texture);
                } else {
                    TEXTURES.put(type, textureId);
                }
            });
        }
    }
}
