/*
 * Gives a screen's type as a string through one getter.
 */
package com.norvatro.yyzsbackpack.api;

public interface IScreenType {
    String yyzsbackpack$getScreenType();
}
