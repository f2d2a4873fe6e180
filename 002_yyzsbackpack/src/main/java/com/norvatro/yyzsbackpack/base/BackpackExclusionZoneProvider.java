/*
 * Declares a source of backpack exclusion zones, given as a list of Rect2i rectangles.
 */
package com.norvatro.yyzsbackpack.base;

import java.util.List;

import net.minecraft.client.renderer.Rect2i;

public interface BackpackExclusionZoneProvider {
    List<Rect2i> getBackpackExclusionZones();
}
