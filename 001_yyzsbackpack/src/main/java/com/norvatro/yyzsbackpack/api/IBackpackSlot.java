/*
 * One slot handed out by a slot provider, whose stack can be read or replaced.
 */
package com.norvatro.yyzsbackpack.api;

import net.minecraft.class_1799;

public interface IBackpackSlot {
    class_1799 getStack();

    void setStack(class_1799 stack);
}
