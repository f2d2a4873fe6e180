/*
 * Contract for an object that holds a backpack render flag and two screen offset pairs, one for
 * the backpack and one for the equippack.
 */
package com.norvatro.yyzsbackpack.api;

public interface BackpackCondition {

    public abstract boolean shouldRenderBackpack();
    public abstract void setRenderBackpack(boolean render);

    public abstract int getBackpackXOffset();
    public abstract int getBackpackYOffset();
    /**
     * Both axes are set in one call, since the interface has no setter for a single coordinate.
     */
    public abstract void setBackpackOffset(int xOffset, int yOffset);

    public abstract int getEquippackXOffset();
    public abstract int getEquippackYOffset();
    public abstract void setEquippackOffset(int xOffset, int yOffset);
}
