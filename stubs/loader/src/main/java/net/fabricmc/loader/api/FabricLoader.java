// Stand-in for Fabric Loader's FabricLoader: answers from the stand-in loader.
package net.fabricmc.loader.api;

import standin.loader.Loader;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return Loader.isLoaded(id);
    }

    public Path getConfigDir() {
        return Loader.configDir();
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Object entrypoint : Loader.entrypoints(key)) list.add(type.cast(entrypoint));
        return list;
    }
}
