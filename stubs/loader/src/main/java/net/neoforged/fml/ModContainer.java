// Stand-in for NeoForge's ModContainer: the mod id handed to a @Mod constructor.
package net.neoforged.fml;

public class ModContainer {
    private final String modId;

    public ModContainer(String modId) {
        this.modId = modId;
    }
}
