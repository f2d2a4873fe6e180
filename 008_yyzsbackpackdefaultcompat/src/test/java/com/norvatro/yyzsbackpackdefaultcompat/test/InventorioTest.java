/*
 * Checks the default-compat mod on Fabric with both Trinkets and Inventorio loaded. Booting must
 * call its entrypoint, write the Inventorio control and UI configs, and register the Trinkets
 * providers, and a backpack in the Trinkets back slot must set the backpack size. With a worn
 * diamond backpack, Inventorio's menu must carry the backpack slots, and its screen must draw the
 * panel, place the controls and take scrolls over the panel.
 */
package com.norvatro.yyzsbackpackdefaultcompat.test;

import static com.norvatro.yyzsbackpack.test.GameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;
import com.norvatro.yyzsbackpack.fabric.BackpackFabric;
import com.norvatro.yyzsbackpackdefaultcompat.trinket.provider.TrinketBackpackSlotProvider;
import com.norvatro.yyzsbackpackdefaultcompat.trinket.provider.TrinketWeightSlotProvider;

import de.rubixdev.inventorio.client.ui.InventorioScreen;
import de.rubixdev.inventorio.player.InventorioScreenHandler;

import dev.emi.trinkets.api.TrinketsApi;

import java.awt.Rectangle;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class InventorioTest {
    @Test // Trinkets and Inventorio loaded
    void startRegistersTrinketProvidersAndInventorioConfigs() {
        String report = boot();
        // The report is passed as the failure message, so a failed check shows what was loaded.
        assertTrue(report.contains("main entrypoint: com.norvatro.yyzsbackpackdefaultcompat.BackpackCompat"), report);
        assertTrue(configWritten("control/inventorio") && configWritten("ui/inventorio"));
        assertTrue(BackpackSlotHelper.getSlotProviders().stream().anyMatch(p -> p instanceof TrinketBackpackSlotProvider));
        assertTrue(BackpackSlotHelper.getWeightProviders().stream().anyMatch(p -> p instanceof TrinketWeightSlotProvider));

        class_746 player = join();
        // The dedicated slot is off only for this size check and is turned back on afterwards.
        Backpack.getConfig().use_dedicated_slot = false;
        // The gold backpack goes straight into slot 0 of the Trinkets chest/back group, without
        // using the compat provider.
        TrinketsApi.getTrinketComponent(player).get().getInventory().get("chest").get("back").method_5447(0, new class_1799(BackpackFabric.GOLD_BACKPACK));
        assertEquals(36, BackpackSlotHelper.getBackpackSize(player));
        Backpack.getConfig().use_dedicated_slot = true;
    }

    @Test
    void inventorioHandlerGetsBackpackSlotsAndItsScreenThePanel() {
        class_746 player = join();
        wear(player, BackpackFabric.DIAMOND_BACKPACK);
        InventorioScreenHandler handler = open(player, new InventorioScreenHandler(0, player.method_31548()));
        // Backpack slots start right after the menu's first 36 slots.
        assertEquals(36, BackpackMenuHelper.getBackpackSlotStart(handler));
        // The diamond backpack adds 54 slots, giving 36 + 54 = 90.
        assertEquals(36 + 54, handler.field_7761.size());

        InventorioScreen screen = new InventorioScreen(handler, player.method_31548(), class_2561.method_43470("Inventory"));
        // The screen is made the client's current screen before it is rendered.
        class_310.method_1551().method_1507(screen);
        class_332 g = render(screen, 0, 0);
        Rectangle panel = BackpackScreenHelper.getBackpackBackgroundBounds(screen);
        // The backpack texture must be among the drawn textures, at the panel's x.
        assertTrue(g.drawn("texture").stream().anyMatch(d -> d.name().equals("yyzsbackpack:textures/gui/backpack.png") && d.x() == panel.x));
        // Worked value: 232 - 186 = 46.
        assertEquals(232 - 186, panel.x);
        class_339 deposit = widget(screen, "yyzsbackpack.control.deposit.all");
        // The deposit-all control must sit at (232 + 162, 97 + 65) = (394, 162).
        assertArrayEquals(new int[]{232 + 162, 97 + 65}, new int[]{deposit.method_46426(), deposit.method_46427()});
        // Scrolling down over the panel must be taken by the screen.
        assertTrue(screen.method_25401(panel.x + 20, panel.y + 20, 0, -1));

        screen.method_2659().method_2593(true);
        render(screen, 0, 0);
        // After that call and a new render, the panel sits 180 further left: 46 - 180 = -134.
        assertEquals(232 - 186 - 180, BackpackScreenHelper.getBackpackBackgroundBounds(screen).x);
    }
}
