/*
 * Boots without Inventorio and checks the AE2 and Tom's Storage configs, the Curios slot provider
 * and the AE2 virtual handler registered by this start.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import static org.junit.jupiter.api.Assertions.*;

import appeng.client.gui.me.common.MEStorageScreen;
import appeng.me.cells.BasicCellInventory;
import appeng.menu.me.common.MEStorageMenu;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.test.NamedFixtures;
import com.norvatro.yyzsbackpackcompat.curios.provider.CuriosBackpackSlotProvider;
import com.norvatro.yyzsbackpackdefaultcompat.ae2.AE2VirtualHandler;

import org.junit.jupiter.api.Test;

class StartTest {
    // the borrowed start registers this part's handlers for the loaded mods; Inventorio, not loaded, gets nothing
    @Test
    void startRegistersLoadedModsOnly() {
        String report = NamedFixtures.bootWithoutInventorio(BackpackCompat.class);
        // The report is the failure message, so a miss shows what was written.
        assertTrue(report.contains("yyzsbackpack/control/ae2.json") && report.contains("yyzsbackpack/ui/toms_storage.json"), report);
        assertTrue(BackpackSlotHelper.getSlotProviders().stream().anyMatch(p -> p instanceof CuriosBackpackSlotProvider));
        // MEStorageScreen gets two control groups, matching the two groups the screen tests click.
        assertEquals(2, BackpackControlConfig.get(MEStorageScreen.class).size());
        // The handler is looked up from the menu itself, so no energy source is needed for it.
        var terminal = new MEStorageMenu(1, NamedFixtures.player().getInventory(), new BasicCellInventory(10), null);
        assertInstanceOf(AE2VirtualHandler.class, BackpackMenuHelper.getVirtualHandler(terminal));
    }
}
