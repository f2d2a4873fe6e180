/*
 * Boots with Trinkets absent and checks that the compat entrypoint still runs while no slot or
 * weight providers are registered.
 */
package com.norvatro.yyzsbackpackcompat;

import static com.norvatro.yyzsbackpack.test.GameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;

import org.junit.jupiter.api.Test;

class WithoutTrinketsTest {
    @Test // without Trinkets
    void nothingIsRegistered() throws Exception {
        // bootWithout returns the boot report, which must show the main entrypoint was called.
        assertTrue(bootWithout("trinkets").contains("main entrypoint: com.norvatro.yyzsbackpackcompat.BackpackCompat"));
        assertTrue(BackpackSlotHelper.getSlotProviders().isEmpty() && BackpackSlotHelper.getWeightProviders().isEmpty());
    }
}
