package com.norvatro.yyzsbackpackdefaultcompat;

import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.test.NamedFixtures;
import com.tom.storagemod.block.entity.StorageTerminalBlockEntity;
import com.tom.storagemod.menu.StorageTerminalMenu;
import com.tom.storagemod.screen.CraftingTerminalScreen;

import org.junit.jupiter.api.Test;

import standin.loader.Loader;

class StartWithoutModsTest {
    // d1: Curios and Tom's Storage not loaded: no slot provider, terminal handler or Tom's configs
    @Test
    void modsNotLoadedRegisterNothing() {
        Loader.without("curios", "toms_storage");
        NamedFixtures.boot();
        assertTrue(BackpackSlotHelper.getSlotProviders().isEmpty());
        var term = new StorageTerminalMenu(1, NamedFixtures.player().getInventory(), new StorageTerminalBlockEntity(64));
        assertNull(BackpackMenuHelper.getVirtualHandler(term));
        assertNull(BackpackControlConfig.get(CraftingTerminalScreen.class));
    }
}
