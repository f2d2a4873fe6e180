// Stand-in for Minecraft's MinecraftServer: the integrated server (nothing the callers read).
package net.minecraft.server;

public class MinecraftServer {
}
