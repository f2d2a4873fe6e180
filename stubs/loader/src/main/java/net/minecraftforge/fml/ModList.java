// Stand-in for Forge's ModList: which mods are loaded, from the stand-in loader.
package net.minecraftforge.fml;

import standin.loader.Loader;

public final class ModList {
    private static final ModList INSTANCE = new ModList();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return Loader.isLoaded(modId);
    }
}
