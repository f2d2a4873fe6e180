package com.norvatro.yyzsbackpack.test;

import com.norvatro.yyzsbackpack.BackpackManager;
import com.norvatro.yyzsbackpack.util.BackpackHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import standin.loader.Loader;
import top.theillusivec4.curios.api.CuriosApi;

/**
 * Shared fixtures of the named world's tests (published in 002's test-jar).
 */
public final class NamedFixtures {
    private NamedFixtures() {
    }

    /** Boots the mods on the class path once; returns the start's report. */
    public static String boot() {
        return Loader.boot();
    }

    /** A server player that the client has joined as (integrated server: one inventory, one open menu). */
    public static ServerPlayer player() {
        ServerPlayer player = new ServerPlayer("Steve");
        Minecraft.getInstance().setPlayer(player);
        return player;
    }

    /** Puts a backpack on: in Curios' "back" slot when Curios is loaded, else in the dedicated slot (items[90]). */
    public static ItemStack wear(ServerPlayer player, Item backpack) {
        ItemStack stack = new ItemStack(backpack);
        if (BackpackManager.isTrinketModLoaded()) {
            CuriosApi.getCuriosInventoryOrNull(player).getCurios().get("back").getStacks().setStackInSlot(0, stack);
        } else {
            player.getInventory().items.set(BackpackHelper.getDedicatedSlotIndex(), stack);
        }
        return stack;
    }

    /** Opens a menu on the server player and returns it. */
    public static <M extends AbstractContainerMenu> M open(ServerPlayer player, M menu) {
        player.openMenu(menu);
        return menu;
    }

    /** Opens a three-row chest on the player. */
    public static ChestMenu openChest(ServerPlayer player, ChestBlockEntity chest) {
        return open(player, ChestMenu.threeRows(1, player.getInventory(), chest));
    }

    /** Shows the screen (first time) and renders it once with the mouse at (mouseX, mouseY); returns what was drawn. */
    public static GuiGraphics render(AbstractContainerScreen<?> screen, int mouseX, int mouseY) {
        if (Minecraft.getInstance().screen != screen) Minecraft.getInstance().setScreen(screen);
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, mouseX, mouseY, 0);
        return graphics;
    }
}
