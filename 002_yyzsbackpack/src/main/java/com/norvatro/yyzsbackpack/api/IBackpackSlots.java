/*
 * Lists a player's slots; BackpackManager.getEquipped searches them for a backpack.
 */
package com.norvatro.yyzsbackpack.api;

import java.util.List;

import net.minecraft.world.entity.player.Player;

public interface IBackpackSlots {
    List<IBackpackSlot> getSlots(Player player);
}
