// Stand-in for Minecraft's ResourceReloader (class_3302): something reloaded with the packs.
package net.minecraft;

public interface class_3302 {
}
