package com.norvatro.yyzsbackpackdefaultcompat;

import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackOffsetConfig;
import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;
import com.norvatro.yyzsbackpack.test.NamedFixtures;
import com.norvatro.yyzsbackpackdefaultcompat.tomsstorage.TomStorageVirtualHandler;
import com.tom.storagemod.block.entity.StorageTerminalBlockEntity;
import com.tom.storagemod.menu.StorageTerminalMenu;
import com.tom.storagemod.screen.CraftingTerminalScreen;
import com.tom.storagemod.util.LimitedContainer;

import dev.emi.trinkets.api.TrinketsApi;

import java.nio.file.Files;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import standin.loader.Loader;

class StartTest {
    // d1: with Trinkets and Tom's Storage loaded, the start registers the trinket slots, the terminal handler,
    // LimitedContainer and Tom's screen configs
    @Test
    void startRegistersTrinketsAndTomsStorage() {
        assertTrue(NamedFixtures.boot().contains("main entrypoint: " + BackpackCompat.class.getName()));
        var player = NamedFixtures.player();
        TrinketsApi.getTrinketComponent(player).get().getInventory().get("chest").get("back")
                .setItem(0, new ItemStack(BackpackNeoForge.GOLD_BACKPACK));
        assertEquals(36, BackpackSlotHelper.getBackpackSize(player));
        var term = new StorageTerminalMenu(1, player.getInventory(), new StorageTerminalBlockEntity(64));
        assertInstanceOf(TomStorageVirtualHandler.class, BackpackMenuHelper.getVirtualHandler(term));
        assertTrue(BackpackMenuHelper.isContainerSide(term, new Slot(new LimitedContainer(1, 8), 0, 0, 0)));
        assertEquals(-160, BackpackOffsetConfig.get(CraftingTerminalScreen.class).get(0)[0]);
        assertTrue(Files.exists(Loader.configDir().resolve("yyzsbackpack/control/toms_storage.json")));
    }
}
