/*
 * Boots with Curios marked absent and checks that the compat mod still loads but registers no slot
 * or weight providers and writes no Curios control config.
 */
package com.norvatro.yyzsbackpackcompat;

import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import standin.loader.Loader;

class WithoutCuriosTest {
    @Test // without Curios
    void nothingIsRegistered() throws Exception {
        var control = Loader.configDir().resolve("yyzsbackpack/control/curios.json");
        // Removing any earlier copy first means the file's absence afterwards shows that this boot
        // did not write it.
        Files.deleteIfExists(control);
        Loader.without("curios");
        assertTrue(Loader.boot().contains("@Mod yyzsbackpackcompat: com.norvatro.yyzsbackpackcompat.BackpackCompat"));
        assertTrue(BackpackSlotHelper.getSlotProviders().isEmpty() && BackpackSlotHelper.getWeightProviders().isEmpty());
        assertFalse(Files.exists(control));
    }
}
