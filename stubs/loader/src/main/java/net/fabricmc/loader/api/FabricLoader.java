// Stand-in for Fabric Loader's FabricLoader: answers from the stand-in loader.
package net.fabricmc.loader.api;

import standin.loader.Loader;

import java.nio.file.Path;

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
}
