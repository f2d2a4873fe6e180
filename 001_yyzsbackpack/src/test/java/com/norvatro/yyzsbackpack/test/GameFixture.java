package com.norvatro.yyzsbackpack.test;

import com.norvatro.yyzsbackpack.mixin.accessor.HandledScreenAccessor;
import com.tom.storagemod.block.entity.StorageTerminalBlockEntity;
import com.tom.storagemod.inventory.StoredItemStack;

import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

import standin.loader.Loader;

/**
 * Shared game steps for the intermediary parts' tests: boot, a joined player, a worn backpack, menus and screens.
 */
public final class GameFixture {
    public static final class_2561 TITLE = class_2561.method_43470("t");

    public static String boot() {
        return Loader.boot();
    }

    // boots with these mods left out, its configs written into a new empty folder
    public static String bootWithout(String... modIds) throws IOException {
        // The temp folder is set before the mods are left out and the boot runs, so the boot
        // writes its configs there.
        System.setProperty("standin.config", Files.createTempDirectory("config").toString());
        Loader.without(modIds);
        return boot();
    }

    // was config/yyzsbackpack/<file>.json written ("control/minecraft", ...)?
    public static boolean configWritten(String file) {
        return Files.exists(Loader.configDir().resolve("yyzsbackpack/" + file + ".json"));
    }

    // the names of all files in the config folder, sorted
    public static List<String> configFiles() throws IOException {
        // Walks the folder recursively and keeps names only, so equal names from different folders
        // both appear.
        return Files.walk(Loader.configDir()).filter(Files::isRegularFile).map(f -> f.getFileName().toString()).sorted().toList();
    }

    // boots, then a server player and its client twin (one inventory, one open menu), joined: the join event has run
    public static final MinecraftServer SERVER = new MinecraftServer();

    public static class_746 join() {
        boot();
        class_3222 server = new class_3222();
        class_746 client = new class_746(server);
        // BackpackScreenHelper reads the player from this field, so screens measure the client
        // that joined last.
        class_310.method_1551().field_1724 = client;
        SERVER.players.add(server);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(server), p -> ServerPlayNetworking.send(server, p), SERVER);
        return client;
    }

    public static class_1799 stack(class_1935 item, int count) {
        return new class_1799(item, count);
    }

    // the main inventory: 0..35 the game's, 36..89 the worn backpack's contents, 90 the dedicated slot
    public static class_2371<class_1799> items(class_1657 player) {
        return player.method_31548().field_7547;
    }

    // puts a backpack into the dedicated slot (items[90])
    public static class_1799 wear(class_1657 player, class_1935 backpack) {
        class_1799 stack = new class_1799(backpack);
        // Replaces whatever stood in place 90.
        player.method_31548().field_7547.set(90, stack);
        return stack;
    }

    public static <T extends class_1703> T open(class_746 player, T menu) {
        // Client and server share one menu object, so a move made on the server shows at once in
        // the client's menu.
        player.field_7512 = menu;
        player.server.field_7512 = menu;
        return menu;
    }

    // opens a 3-row chest menu and its screen (set as the client's screen, 640 x 360)
    public static class_476 openChest(class_746 player, class_1263 chest) {
        class_1707 menu = open(player, class_1707.method_19245(1, player.method_31548(), chest));
        class_476 screen = new class_476(menu, player.method_31548(), class_2561.method_43470("Chest"));
        class_310.method_1551().method_1507(screen);
        return screen;
    }

    public static class_332 render(class_437 screen, int mouseX, int mouseY) {
        class_332 graphics = new class_332();
        screen.method_25394(graphics, mouseX, mouseY, 0);
        return graphics;
    }

    // the screen position of a slot's centre
    public static int[] center(class_465<?> screen, class_1735 slot) {
        HandledScreenAccessor bounds = (HandledScreenAccessor) screen;
        // Slot coordinates are relative to the screen's left and top; the +8 goes from the slot's
        // corner to its centre.
        return new int[]{bounds.yyzsbackpack$getLeftPos() + slot.field_7873 + 8, bounds.yyzsbackpack$getTopPos() + slot.field_7872 + 8};
    }

    // the screen's widget whose message is this key, or null
    public static class_339 widget(class_437 screen, String key) {
        for (class_364 child : screen.method_25396()) {
            // Returns the first widget whose message string matches.
            if (child instanceof class_339 w && w.method_25369().getString().equals(key)) {
                return w;
            }
        }
        return null;
    }

    public static boolean click(class_437 screen, class_339 widget) {
        // Clicks 1 px inside the widget's corner with button 0.
        return screen.method_25402(widget.method_46426() + 1, widget.method_46427() + 1, 0);
    }

    // clicks the panel's control button "yyzsbackpack.control." + control; fails when it takes no click
    public static void press(class_437 screen, String control) {
        if (!click(screen, widget(screen, "yyzsbackpack.control." + control))) {
            throw new AssertionError(control);
        }
    }

    public static boolean panelDrawn(class_332 graphics) {
        return graphics.drawn("texture").stream().anyMatch(d -> d.name().equals("yyzsbackpack:textures/gui/backpack.png"));
    }

    // makes the screen the client's, renders it: was the backpack panel drawn?
    public static boolean shows(class_465<?> screen) {
        class_310.method_1551().method_1507(screen);
        return panelDrawn(render(screen, 0, 0));
    }

    // renders (placing the backpack slots), hovers the slot and Alt + clicks it
    public static boolean altClick(class_465<?> screen, class_1735 slot) {
        // The first render lays out the backpack slots; the second puts the pointer on the slot's
        // centre. Left Alt is held only around the click.
        render(screen, 0, 0);
        int[] c = center(screen, slot);
        render(screen, c[0], c[1]);
        class_3675.setKeyPressed(GLFW.GLFW_KEY_LEFT_ALT, true);
        boolean clicked = screen.method_25402(c[0], c[1], 0);
        class_3675.setKeyPressed(GLFW.GLFW_KEY_LEFT_ALT, false);
        return clicked;
    }

    // the counts that a Tom's Storage terminal holds, per item type
    public static List<Long> stored(StorageTerminalBlockEntity te) {
        return te.getStacks().keySet().stream().map(StoredItemStack::getQuantity).toList();
    }

    // a pack of files: "ns:path" -> json
    public static class_3300 pack(String... idAndJson) {
        Map<class_2960, class_3298> files = new LinkedHashMap<>();
        // Arguments come in id and json pairs; an odd count throws on the last id.
        for (int i = 0; i < idAndJson.length; i += 2) {
            files.put(class_2960.method_60654(idAndJson[i]), new class_3298(idAndJson[i + 1]));
        }
        return (start, filter) -> {
            Map<class_2960, class_3298> found = new LinkedHashMap<>();
            files.forEach((id, res) -> {
                // The path must start with the folder name plus a slash, so "backpack_materials"
                // does not pick up "backpack_materials_x/...". The LinkedHashMap keeps the order
                // the files were given.
                if (id.method_12832().startsWith(start + "/") && filter.test(id)) {
                    found.put(id, res);
                }
            });
            return found;
        };
    }
}
