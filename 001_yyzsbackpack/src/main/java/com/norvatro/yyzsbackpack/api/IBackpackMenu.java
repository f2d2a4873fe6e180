/*
 * Lets the menu helper move a stack into a menu's slot range start to end, by casting the menu to
 * this type.
 */
package com.norvatro.yyzsbackpack.api;

import net.minecraft.class_1799;

public interface IBackpackMenu {
    boolean yyzsbackpack$moveItemStackTo(class_1799 stack, int start, int end, boolean reverse);
}
