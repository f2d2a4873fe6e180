// A step that a world's stand-ins run after the mods are started (found with ServiceLoader).
package standin.loader;

public interface BootHook {
    void afterMods();
}
