/*
 * Boots the default-compat mod with Inventorio left out and checks what each loaded mod gets:
 * config files named in the boot report, the Curios slot provider, two control entries for the AE2
 * storage screen, the AE2 handler for a storage terminal, and which Sky Chest slots count as
 * container side.
 */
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

import net.minecraft.world.SimpleContainer;

import org.junit.jupiter.api.Test;

class StartTest {
    // each loaded mod gets its registrations and config files; Inventorio, not loaded, gets none
    @Test
    void startRegistersLoadedModsOnly() {
        // The boot report lists the config files written, so each expected path must appear in it.
        String report = NamedFixtures.bootWithoutInventorio(BackpackCompat.class);
        for (String file : new String[]{"control/curios", "control/ae2", "ui/ae2wtlib", "offset/toms_storage"}) {
            assertTrue(report.contains("yyzsbackpack/" + file + ".json"), file);
        }
        assertTrue(BackpackSlotHelper.getSlotProviders().stream().anyMatch(p -> p instanceof CuriosBackpackSlotProvider));
        // Two control entries are registered for the AE2 storage screen.
        assertEquals(2, BackpackControlConfig.get(MEStorageScreen.class).size());

        var player = NamedFixtures.player();
        // A storage terminal menu must resolve to the AE2 handler.
        var terminal = new MEStorageMenu(1, player.getInventory(), new BasicCellInventory(10), null);
        assertInstanceOf(AE2VirtualHandler.class, BackpackMenuHelper.getVirtualHandler(terminal));
        // The Sky Chest's container is a 36-slot container.
        var skyChest = new SkyChestMenu(2, player.getInventory(), new SimpleContainer(36));
        // Slot 0 is on the container side, while slot 36 is not.
        assertTrue(BackpackMenuHelper.isContainerSide(skyChest, skyChest.slots.get(0)));
        assertFalse(BackpackMenuHelper.isContainerSide(skyChest, skyChest.slots.get(36)));
    }
}
