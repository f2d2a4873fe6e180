/*
 * Supplies a backpack x and y offset, with one getter for each axis.
 */
package com.norvatro.yyzsbackpack.api;

public interface IBackpackOffset {
    int yyzsbackpack$getBackpackOffsetX();

    int yyzsbackpack$getBackpackOffsetY();
}
