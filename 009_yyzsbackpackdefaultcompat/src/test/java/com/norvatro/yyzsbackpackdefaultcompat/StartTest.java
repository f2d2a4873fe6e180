package com.norvatro.yyzsbackpackdefaultcompat;

import static org.junit.jupiter.api.Assertions.*;

import appeng.client.gui.me.common.MEStorageScreen;
import appeng.me.cells.BasicCellInventory;
import appeng.menu.implementations.SkyChestMenu;
import appeng.menu.me.common.MEStorageMenu;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.test.NamedFixtures;
import com.norvatro.yyzsbackpackcompat.curios.provider.CuriosBackpackSlotProvider;
import com.norvatro.yyzsbackpackdefaultcompat.ae2.AE2VirtualHandler;

import de.rubixdev.inventorio.client.ui.InventorioScreen;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;

import org.junit.jupiter.api.Test;

import standin.loader.Loader;

class StartTest {
    // d1: each loaded mod gets its registrations and config files; Inventorio, not loaded, gets none
    @Test
    void startRegistersLoadedModsOnly() {
        System.setProperty("standin.config", "target/config-without-inventorio");
        Loader.without("inventorio");
        String report = NamedFixtures.boot();
        assertTrue(report.contains("@Mod yyzsbackpackdefaultcompat: " + BackpackCompat.class.getName()), report);
        for (String file : new String[]{"control/curios", "control/ae2", "ui/ae2wtlib", "offset/toms_storage"}) {
            assertTrue(report.contains("yyzsbackpack/" + file + ".json"), file);
        }
        assertFalse(report.contains("inventorio.json"), report);
        assertNull(BackpackControlConfig.get(InventorioScreen.class));
        assertTrue(BackpackSlotHelper.getSlotProviders().stream().anyMatch(p -> p instanceof CuriosBackpackSlotProvider));
        assertEquals(2, BackpackControlConfig.get(MEStorageScreen.class).size());

        ServerPlayer player = NamedFixtures.player();
        MEStorageMenu terminal = new MEStorageMenu(1, player.getInventory(), new BasicCellInventory(10), null);
        assertInstanceOf(AE2VirtualHandler.class, BackpackMenuHelper.getVirtualHandler(terminal));
        SkyChestMenu skyChest = new SkyChestMenu(2, player.getInventory(), new SimpleContainer(36));
        assertTrue(BackpackMenuHelper.isContainerSide(skyChest, skyChest.slots.get(0)));
        assertFalse(BackpackMenuHelper.isContainerSide(skyChest, skyChest.slots.get(36)));
    }
}
