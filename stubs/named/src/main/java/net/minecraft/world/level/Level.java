// Stand-in for Minecraft's Level: which side it lives on.
package net.minecraft.world.level;

public class Level {
    public final boolean isClientSide;
    public final boolean f_46443_;

    public Level(boolean clientSide) {
        this.isClientSide = clientSide;
        this.f_46443_ = clientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }
}
