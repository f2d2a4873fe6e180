/*
 * Boots with both Trinkets and Inventorio absent and checks that no providers are registered and
 * no compat config files are written.
 */
package com.norvatro.yyzsbackpackdefaultcompat.test;

import static com.norvatro.yyzsbackpack.test.GameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;

import java.util.List;

import org.junit.jupiter.api.Test;

class WithoutModsTest {
    @Test // Trinkets and Inventorio not loaded
    void nothingIsRegistered() throws Exception {
        // Both mods are left out of this boot, so no provider or config for either may appear.
        bootWithout("trinkets", "inventorio");
        assertTrue(BackpackSlotHelper.getSlotProviders().isEmpty() && BackpackSlotHelper.getWeightProviders().isEmpty());
        // only the core's own config files
        assertEquals(List.of("minecraft.json", "yyzsbackpack.json"), configFiles());
    }
}
