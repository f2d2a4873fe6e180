/*
 * Checks that a Forge boot without Curios registers no slot or weight providers.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.test.NamedFixtures;

import org.junit.jupiter.api.Test;

import standin.loader.Loader;

class StartWithoutModsTest {
    // Curios not loaded: no slot or weight providers
    @Test
    void curiosNotLoadedRegistersNothing() {
        // This is called before boot so the loader reports Curios as absent during registration.
        Loader.without("curios");
        assertTrue(NamedFixtures.boot().contains("@Mod yyzsbackpackdefaultcompat"));
        assertTrue(BackpackSlotHelper.getSlotProviders().isEmpty());
        assertTrue(BackpackSlotHelper.getWeightProviders().isEmpty());
    }
}
