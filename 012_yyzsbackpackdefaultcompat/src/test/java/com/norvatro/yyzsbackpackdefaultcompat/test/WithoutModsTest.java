/*
 * Boots without Trinkets, Inventorio and Tom's Storage and checks that the compat layer registers
 * nothing. It expects no slot providers, no terminal handler, no container-side cabinet slots and
 * only the core's two config files.
 */
package com.norvatro.yyzsbackpackdefaultcompat.test;

import static com.norvatro.yyzsbackpack.test.GameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;

import com.tom.storagemod.block.entity.StorageTerminalBlockEntity;
import com.tom.storagemod.menu.FilingCabinetMenu;
import com.tom.storagemod.menu.StorageTerminalMenu;
import com.tom.storagemod.util.LimitedContainer;

import java.util.List;

import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class WithoutModsTest {
    @Test // Trinkets, Inventorio and Tom's Storage not loaded
    void nothingIsRegistered() throws Exception {
        bootWithout("trinkets", "inventorio", "toms_storage");
        class_746 player = join();
        assertTrue(BackpackSlotHelper.getSlotProviders().isEmpty());
        assertNull(BackpackMenuHelper.getVirtualHandler(new StorageTerminalMenu(null, 1, player.method_31548(), new StorageTerminalBlockEntity(1))));
        FilingCabinetMenu cabinet = new FilingCabinetMenu(1, player.method_31548(), new LimitedContainer(9, 4));
        // With Tom's Storage absent, even the cabinet's own first slot is not treated as container
        // side, unlike the every-mod boot where it is.
        assertFalse(BackpackMenuHelper.isContainerSide(cabinet, cabinet.field_7761.get(0)));
        // only the core's own config files
        assertEquals(List.of("minecraft.json", "yyzsbackpack.json"), configFiles());
    }
}
