package com.norvatro.yyzsbackpack.test;

import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;

import org.junit.jupiter.api.BeforeAll;

/**
 * Base of the test classes that play with a netherite backpack in the dedicated slot (Curios and Trinkets left out).
 */
public abstract class BackpackWornTest {
    protected static ServerPlayer player;
    protected static Inventory inv;

    @BeforeAll
    static void wearNetheriteBackpack() {
        // This runs once per class, so every test in a subclass shares this player, its inventory
        // and whatever earlier tests left in them.
        player = NamedFixtures.bootWearing(BackpackNeoForge.NETHERITE_BACKPACK, "curios", "trinkets");
        inv = player.getInventory();
    }
}
