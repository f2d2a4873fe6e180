/*
 * Lists a player's weight slots; BackpackSlotHelper registers such providers.
 */
package com.norvatro.yyzsbackpack.api;

import java.util.List;

import net.minecraft.world.entity.player.Player;

public interface IWeightSlots {
    List<IBackpackSlot> getWeightSlots(Player player);
}
