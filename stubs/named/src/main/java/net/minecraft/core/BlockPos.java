// Stand-in for Minecraft's BlockPos: three coordinates.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
