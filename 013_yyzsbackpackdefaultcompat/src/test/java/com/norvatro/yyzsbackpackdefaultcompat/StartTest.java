/*
 * Boots the loader without Curios and checks that the compat entry point starts with Trinkets
 * slots and Tom's Storage support registered.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;
import com.norvatro.yyzsbackpack.test.NamedFixtures;
import com.norvatro.yyzsbackpackdefaultcompat.tomsstorage.TomStorageVirtualHandler;

import dev.emi.trinkets.api.TrinketsApi;

import java.nio.file.Files;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import standin.loader.Loader;

class StartTest {
    // with Trinkets (not Curios) and Tom's Storage loaded, the start registers the trinket slots, the terminal handler,
    // LimitedContainer and Tom's screen configs
    @Test
    void startRegistersTrinketsAndTomsStorage() {
        // The boot report must name BackpackCompat as the main entry point.
        assertTrue(NamedFixtures.bootWithout("curios").contains("main entrypoint: " + BackpackCompat.class.getName()));
        var player = NamedFixtures.player();
        // Puts a gold backpack into the first slot of the chest group's back trinket.
        TrinketsApi.getTrinketComponent(player).get().getInventory().get("chest").get("back")
                .setItem(0, new ItemStack(BackpackNeoForge.GOLD_BACKPACK));
        // A size of 36 shows the helper found that backpack through the trinket slot provider.
        assertEquals(36, BackpackSlotHelper.getBackpackSize(player));
        NamedFixtures.assertTomsStorageRegistered(TomStorageVirtualHandler.class);
        // Tom's control config must be written under the loader's config directory.
        assertTrue(Files.exists(Loader.configDir().resolve("yyzsbackpack/control/toms_storage.json")));
    }
}
