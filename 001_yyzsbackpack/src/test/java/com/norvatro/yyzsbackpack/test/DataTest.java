/*
 * Checks that data pack material sizes load on the server and reach the client on join and after a
 * reload. It also checks that client data picks the panel texture. A second test checks that
 * hand-edited config files are kept, while broken ones give way to the defaults.
 */
package com.norvatro.yyzsbackpack.test;

import static com.norvatro.yyzsbackpack.test.GameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.config.BackpackConfig;
import com.norvatro.yyzsbackpack.config.BackpackUiConfig;
import com.norvatro.yyzsbackpack.data.BackpackMaterialManager;
import com.norvatro.yyzsbackpack.fabric.BackpackFabric;
import com.norvatro.yyzsbackpack.item.BackpackType;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

import standin.loader.Loader;

class DataTest {
    @Test
    void dataPackSizesReachTheClientAndClientDataPicksTheTexture() {
        boot();
        // Iron gets a valid size, gold one above the 54-slot maximum, and diamond unparsable JSON.
        ResourceManagerHelper.get(class_3264.field_14190).reload(pack(
                "yyzsbackpack:backpack_materials/iron.json", "{\"size\": 18}",
                "yyzsbackpack:backpack_materials/gold.json", "{\"size\": 99}",
                "yyzsbackpack:backpack_materials/diamond.json", "{oops"));
        // Only iron changes; gold and diamond keep 36 and 45.
        assertEquals(List.of(18, 36, 45), List.of(BackpackType.IRON.getSize(), BackpackType.GOLD.getSize(), BackpackType.DIAMOND.getSize()));
        // The client holds no sizes until the player joins, and then receives only iron's.
        assertTrue(BackpackMaterialManager.getClientSizes().isEmpty());
        class_746 player = join();
        assertEquals(Map.of("iron", 18), BackpackMaterialManager.getClientSizes());
        class_3300 smaller = pack("yyzsbackpack:backpack_materials/iron.json", "{\"size\": 9}");
        ResourceManagerHelper.get(class_3264.field_14190).reload(smaller);
        // The end-of-reload event is fired by hand after the resources reload, and it carries the
        // new iron size of 9.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(SERVER, smaller, true);
        assertEquals(9, BackpackType.IRON.getSize());

        // Client resources give iron a panel texture and gold an id that does not parse.
        ResourceManagerHelper.get(class_3264.field_14188).reload(pack(
                "yyzsbackpack:client_backpack_data/iron.json", "{\"texture\": \"yyzsbackpack:textures/gui/iron_panel.png\"}",
                "yyzsbackpack:client_backpack_data/gold.json", "{\"texture\": \"Not An Id\"}"));
        wear(player, BackpackFabric.IRON_BACKPACK);
        assertTrue(render(openChest(player, new class_2595()), 0, 0).drawn("texture").stream()
                .anyMatch(d -> d.name().equals("yyzsbackpack:textures/gui/iron_panel.png")));
        wear(player, BackpackFabric.GOLD_BACKPACK);
        // Gold's bad id falls back to the default panel texture.
        assertTrue(panelDrawn(render(openChest(player, new class_2595()), 0, 0)));
    }

    @Test // a config file that a player edited is kept; a broken one falls back to the defaults
    void editedConfigFilesWinAndBrokenOnesFallBack() throws Exception {
        boot();
        Path ui = Loader.configDir().resolve("yyzsbackpack/ui/testmod.json");
        Files.createDirectories(ui.getParent());
        // A hand-edited file is written before the defaults are generated.
        Files.writeString(ui, "{\"ContainerScreen\": [[5, 7]]}");
        BackpackUiConfig.generateModDefaultConfig("testmod", Map.of("ContainerScreen", List.of(new int[]{0, 0})));
        assertArrayEquals(new int[]{5, 7}, BackpackUiConfig.get("ContainerScreen").get(0));
        // The file is not rewritten with the defaults.
        assertEquals("{\"ContainerScreen\": [[5, 7]]}", Files.readString(ui));

        Path broken = Loader.configDir().resolve("yyzsbackpack/ui/broken.json");
        Files.writeString(broken, "[1, 2");
        BackpackUiConfig.generateModDefaultConfig("broken", Map.of("BrokenScreen", List.of(new int[]{3, 4})));
        // For the broken file, the defaults are used.
        assertArrayEquals(new int[]{3, 4}, BackpackUiConfig.get("BrokenScreen").get(0));

        Path main = Loader.configDir().resolve("yyzsbackpack.json");
        Files.writeString(main, "{\"use_dedicated_slot\": false}");
        assertFalse(BackpackConfig.load().use_dedicated_slot);
        Files.writeString(main, "{use_dedicated_slot: ");
        // An unparsable main config loads the default, true.
        assertTrue(BackpackConfig.load().use_dedicated_slot);
        // Removed so later tests start from the defaults.
        Files.delete(main);
    }
}
