package com.norvatro.yyzsbackpackdefaultcompat;

import static com.norvatro.yyzsbackpack.test.NamedFixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.me.cells.BasicCellInventory;

import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.test.BackpackWornTest;

import de.rubixdev.inventorio.client.ui.InventorioScreen;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class ScreensTest extends BackpackWornTest {
    // the terminal draws the panel and its controls (not moved by rows here) and scrolls; a dialog's menu gets no panel
    @Test
    void ae2Screens() {
        // The trailing 5 is the terminal's row count; the power source is null.
        var screen = terminalScreen(player, new BasicCellInventory(10), null, 5);
        assertEquals(36, panelX(screen));
        // The row count adds nothing here: the control stays at 78 + 64 = 142 with 5 rows.
        assertEquals(78 + 64, controlY(screen, 0));
        // A downward step (-1) of the four-argument scroll is taken and moves the panel one row.
        assertTrue(screen.mouseScrolled(40, 100, 0, -1));
        assertEquals(1, BackpackScreenHelper.getScrollRow(screen));
        assertDialogWithoutPanel(player);
    }

    // the panel on Inventorio's screen moves 180 left with the recipe book open; opening a screen is logged
    @Test
    void inventorioScreenAndGuiLogger() {
        var screen = inventorioScreen(player);
        // Exactly one line is expected, so closing the screen with setScreen(null) must print
        // nothing more.
        assertEquals("[GUI Logger] Opened: InventorioScreen", printed(() -> {
            render(screen, 0, 0);
            Minecraft.getInstance().setScreen(null);
        }).trim());
        assertEquals(56, BackpackScreenHelper.getBackpackBackgroundBounds(screen).x);
        screen.getRecipeBookComponent().toggleVisibility();
        // 56 - 180 = -124; the panel x is not clamped at zero.
        assertEquals(56 - 180, panelX(screen));
    }
}
