// Stand-in for Minecraft's MinecraftServer: the integrated server and the players who joined it.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3222;

public class MinecraftServer {
    /**
     * Minecraft's MinecraftServer has no such list; it reaches its players through its
     * PlayerManager.
     */
    public final List<class_3222> players = new ArrayList<>();
}
