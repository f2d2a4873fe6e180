// Stand-in for NeoForge's FMLPaths: the config folder, from the stand-in loader.
package net.neoforged.fml.loading;

import standin.loader.Loader;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        return Loader.configDir();
    }
}
