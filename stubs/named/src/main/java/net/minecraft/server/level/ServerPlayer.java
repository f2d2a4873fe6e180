// Stand-in for Minecraft's ServerPlayer: a player on the (integrated) server side; opens menus.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(String name) {
        super(new Level(false), name);
    }

    public void openMenu(AbstractContainerMenu menu) {
        containerMenu = menu;
    }
}
