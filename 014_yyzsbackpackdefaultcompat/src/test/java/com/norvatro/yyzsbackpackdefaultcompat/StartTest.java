/*
 * Boots without Inventorio and checks what the start registers for Curios and AE2.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import static org.junit.jupiter.api.Assertions.*;

import appeng.client.gui.me.common.MEStorageScreen;

import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.test.NamedFixtures;
import com.norvatro.yyzsbackpackcompat.curios.provider.CuriosWeightSlotProvider;

import org.junit.jupiter.api.Test;

class StartTest {
    // Curios and AE2 loaded get their providers and configs; Inventorio, not loaded, gets nothing
    @Test
    void startRegistersLoadedModsOnly() {
        String report = NamedFixtures.bootWithoutInventorio(BackpackCompat.class);
        // The whole report is the failure message, so a missing file shows what was written
        // instead.
        assertTrue(report.contains("yyzsbackpack/ui/curios.json") && report.contains("yyzsbackpack/control/ae2.json"), report);
        assertTrue(BackpackSlotHelper.getWeightProviders().stream().anyMatch(p -> p instanceof CuriosWeightSlotProvider));
        // The first number of the first control entry registered for MEStorageScreen must be 139.
        assertEquals(139, BackpackControlConfig.get(MEStorageScreen.class).get(0)[0]);
    }
}
