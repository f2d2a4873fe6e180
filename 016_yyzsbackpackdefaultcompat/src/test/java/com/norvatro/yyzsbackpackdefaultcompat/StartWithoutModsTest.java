package com.norvatro.yyzsbackpackdefaultcompat;

import com.norvatro.yyzsbackpack.test.NamedFixtures;

import org.junit.jupiter.api.Test;

class StartWithoutModsTest {
    // Curios and Tom's Storage not loaded: no slot provider, terminal handler or Tom's configs
    @Test
    void modsNotLoadedRegisterNothing() {
        // The argument names the accessory mod whose absence is checked along with Tom's Storage.
        NamedFixtures.assertTomsStorageAndAccessoriesAbsent("curios");
    }
}
