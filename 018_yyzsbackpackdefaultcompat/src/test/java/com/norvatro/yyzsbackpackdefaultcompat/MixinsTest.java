/*
 * With a worn backpack, checks the AE2 terminal mixins against a freshly generated control config.
 * It also checks Inventorio's handler slots, its logging and its panel position.
 */
package com.norvatro.yyzsbackpackdefaultcompat;

import static com.norvatro.yyzsbackpack.test.NamedFixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.client.gui.me.common.MEStorageScreen;
import appeng.client.gui.me.patternaccess.PatternAccessTermScreen;
import appeng.me.cells.BasicCellInventory;
import appeng.menu.AEBaseMenu;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.config.BackpackControlConfig;
import com.norvatro.yyzsbackpack.test.BackpackWornTest;

import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class MixinsTest extends BackpackWornTest {
    // with a control config, the terminals move their first controls by their rows (read from the fields); scroll; dialogs skipped
    @Test
    void ae2Screens() {
        // Gives MEStorageScreen two entries and PatternAccessTermScreen one; the numbers are used
        // as they stand.
        BackpackControlConfig.generateModDefaultConfig("ae2", Map.of("MEStorageScreen", List.of(new int[]{139, 64}, new int[]{100, 64}),
                "PatternAccessTermScreen", List.of(new int[]{139, 64})));
        var terminal = terminalScreen(player, new BasicCellInventory(10), null, 5);
        render(terminal, 0, 0);
        // The last argument 5 puts the control 3 × 18 below the base of 78 + 64, and both controls
        // share that offset.
        assertEquals(78 + 64 + 3 * 18, controlY(terminal, 0));
        assertEquals(78 + 64 + 3 * 18, controlY(terminal, 1));
        // A scroll at x 60 is taken and moves one row.
        assertTrue(terminal.mouseScrolled(60, 100, -1));
        assertEquals(1, BackpackScreenHelper.getScrollRow(terminal));

        // The pattern terminal's last argument 4 gives 2 × 18 below a base of 87 + 64.
        var patterns = new PatternAccessTermScreen<>(new AEBaseMenu(2, inv), inv, Component.literal("Patterns"), 4);
        render(patterns, 0, 0);
        assertEquals(87 + 64 + 2 * 18, controlY(patterns, 0));
        assertDialogWithoutPanel(player);
    }

    // Inventorio's handler gets the backpack slots; its panel moves by the Curios columns and the recipe book; no GUI log
    @Test
    void inventorio() {
        var screen = inventorioScreen(player);
        var handler = screen.getMenu();
        assertEquals(36, BackpackMenuHelper.getBackpackSlotStart(handler));
        // The 54 backpack slots start right after the player's 36.
        assertEquals(54, BackpackMenuHelper.getBackpackSlotCount(handler));
        // Rendering prints nothing here, so no GUI logger line appears.
        assertEquals("", printed(() -> render(screen, 0, 0)));
        assertEquals(56, panelX(screen));
        // After this click, enabling the scroll bar puts the panel 26 + 16 left of 56, at 14.
        assertTrue(screen.mouseClicked(232 + 5, 97 + 5, 0));
        handler.setInventorio$canScroll(true);
        assertEquals(56 - 26 - 16, panelX(screen));
        handler.setInventorio$hasCosmeticColumn(true);
        screen.getRecipeBookComponent().toggleVisibility();
        // The cosmetic column raises the 26 to 45 and the recipe book adds 180, giving 56 − 45 −
        // 16 − 180 = −185.
        assertEquals(56 - 45 - 16 - 180, panelX(screen));
    }
}
