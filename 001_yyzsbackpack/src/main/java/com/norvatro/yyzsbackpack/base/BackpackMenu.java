package com.norvatro.yyzsbackpack.base;

/**
 * The backpack state of a menu, kept by the core's menu mixin.
 */
public interface BackpackMenu {
    void setBackpackVisible(boolean visible);

    boolean isBackpackVisible();

    int getBackpackSlotStart();

    void setBackpackSlotStart(int start);
}
