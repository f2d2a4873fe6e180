/*
 * Declares mutable backpack display state: render and tip flags, backpack and equippack screen
 * offsets, and the associated player.
 */
package com.norvatro.yyzsbackpack.base;

import net.minecraft.world.entity.player.Player;

public interface BackpackCondition {
    boolean shouldRenderBackpack();

    void setRenderBackpack(boolean render);
    boolean renderTipBackpack();
    void setRenderTipBackpack(boolean render);
    int getBackpackXOffset();
    int getBackpackYOffset();
    /**
     * X and Y are set together in one call but read through separate getters.
     */
    void setBackpackOffset(int renderX, int renderY);

    int getEquippackXOffset();
    int getEquippackYOffset();
    void setEquippackOffset(int renderX, int renderY);

    Player getPlayer();
    void setPlayer(Player player);
}
