/*
 * Lists a player's slots, which findInProviders searches for a backpack.
 */
package com.norvatro.yyzsbackpack.api;

import java.util.List;

import net.minecraft.class_1657;

public interface IBackpackSlots {
    List<IBackpackSlot> getSlots(class_1657 player);
}
