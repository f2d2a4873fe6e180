/*
 * Selects which stacks a control move takes; handleControl applies the filtering for each mode.
 */
package com.norvatro.yyzsbackpack.api.enums;

public enum MoveMode {
    ALL,
    ONE_EACH,
    FILL_MATCHING
}
