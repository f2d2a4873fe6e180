/*
 * Boots under Forge with Curios loaded and checks the Curios slot providers and the Curios control
 * config.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;
import com.norvatro.yyzsbackpack.test.NamedFixtures;

import java.nio.file.Files;

import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;

class StartTest {
    // with Curios loaded, the Forge start registers the Curios slot providers and the Curios screen configs
    @Test
    void startRegistersCurios() throws Exception {
        assertTrue(NamedFixtures.boot().contains("@Mod yyzsbackpackdefaultcompat: " + BackpackCompat.class.getName()));
        var player = NamedFixtures.player();
        NamedFixtures.wear(player, BackpackNeoForge.NETHERITE_BACKPACK);
        // A worn netherite backpack reports 54 slots through the Curios providers.
        assertEquals(54, BackpackSlotHelper.getBackpackSize(player));
        // Files.readString throws IOException, hence the throws clause; the file must name
        // CuriosScreenV2.
        assertTrue(Files.readString(FMLPaths.CONFIGDIR.get().resolve("yyzsbackpack/control/curios.json")).contains("CuriosScreenV2"));
    }
}
