// Stand-in for Minecraft's client: the player, the font and the open screen (Mojang and SRG names).
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    @Nullable
    public Player player;
    @Nullable
    public Player f_91074_;
    @Nullable
    public Screen screen;
    public final Font font = new Font();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public static Minecraft m_91087_() {
        return getInstance();
    }

    /** The client joins the integrated server as this player (both names kept in step). */
    public void setPlayer(@Nullable Player player) {
        this.player = player;
        this.f_91074_ = player;
    }

    public void setScreen(@Nullable Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 640, 360);
        }
    }
}
