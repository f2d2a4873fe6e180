/*
 * Supplies a player's weight slots to handlers registered through the slot helper.
 */
package com.norvatro.yyzsbackpack.api;

import java.util.List;

import net.minecraft.class_1657;

public interface IWeightSlots {
    List<IBackpackSlot> getWeightSlots(class_1657 player);
}
