/*
 * Pluggable mover kept by the menu helper. The first registered handler whose matches accepts a
 * menu takes over quick moves and control moves for it. It receives the source and target ranges,
 * the direction, the mode and, except for ALL, the item types to match.
 */
package com.norvatro.yyzsbackpack.api;

import com.norvatro.yyzsbackpack.api.enums.MoveMode;

import java.util.List;

import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public interface IVirtualContainer {
    boolean matches(class_1703 menu);

    boolean transfer(class_1703 menu, class_3222 player, int sourceStart, int sourceEnd, int targetStart, int targetEnd, boolean toContainer, MoveMode mode, List<class_1799> matchTypes);

    List<class_1799> getStoredItemTypes(class_1703 menu);
}
