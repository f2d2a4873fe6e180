/*
 * Tests how game menus get the backpack's slots and how stacks move between the backpack and a
 * container, with Curios and Trinkets left out so the backpack is worn in the dedicated slot. It
 * covers the slots each menu gains and the dedicated slot's save and restore of contents. Quick
 * moves and control moves are sent as packets over both the NeoForge payloads and the
 * ModNetworking channel. A registered virtual container receives the slot ranges in place of the
 * menu. All four tests share the one boot from start, and each makes a fresh player.
 */
package com.norvatro.yyzsbackpack;

import static com.norvatro.yyzsbackpack.test.NamedFixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.IVirtualContainer;
import com.norvatro.yyzsbackpack.api.enums.MoveMode;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;
import com.norvatro.yyzsbackpack.neoforge.BackpackNeoForge;
import com.norvatro.yyzsbackpack.network.ModNetworking;
import com.norvatro.yyzsbackpack.network.packets.control.ControlC2SPacket;
import com.norvatro.yyzsbackpack.network.packets.control.QuickMoveC2SPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MenuTest {
    @BeforeAll
    static void start() {
        bootWithout("curios", "trinkets");
    }

    /**
     * Stack count in a menu slot; an empty slot counts 0.
     */
    private static int count(AbstractContainerMenu menu, int slot) {
        return menu.slots.get(slot).getItem().getCount();
    }

    // slot adding: 54 once per game menu, past the worn size taking nothing; the player's menu wears through its own slot
    @Test
    void gameMenusGetBackpackSlotsOnce() {
        var player = player();
        var inventory = player.getInventory();
        var own = player.inventoryMenu;
        // The player's menu has 46 slots of its own, then 54 backpack slots, then the dedicated
        // slot at 100: 46 + 54 + 1 = 101.
        assertEquals(List.of(46, 101), List.of(BackpackMenuHelper.getBackpackSlotStart(own), own.slots.size()));
        // Armor and offhand read past the 91 items: slot 5 (helmet) at 91 + 3 = 94, slot 8 (boots)
        // at 91 + 0, and slot 45 (offhand) at 95.
        assertEquals(List.of(94, 91, 95), List.of(own.slots.get(5).getContainerSlot(), own.slots.get(8).getContainerSlot(), own.slots.get(45).getContainerSlot()));
        var iron = new ItemStack(BackpackNeoForge.IRON_BACKPACK);
        iron.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(new ItemStack(Items.STONE, 7))));
        Slot dedicated = own.slots.get(100);
        // The dedicated slot refuses a stack that is not a backpack.
        assertFalse(dedicated.mayPlace(new ItemStack(Items.STONE)));
        // Placing the iron backpack loads its saved 7 stone into items 36 and makes it the
        // equipped backpack.
        dedicated.setByPlayer(iron);
        assertEquals(7, inventory.items.get(36).getCount());
        assertSame(iron, BackpackManager.getEquipped(player));

        var chest = openChest(player, new ChestBlockEntity());
        // In a three-row chest, 27 chest slots + 36 player slots = 63, then 54 backpack slots make
        // 117.
        assertEquals(List.of(63, 117), List.of(BackpackMenuHelper.getBackpackSlotStart(chest), chest.slots.size()));
        // A backpack cannot go into the backpack's own slots.
        assertFalse(chest.slots.get(63).mayPlace(new ItemStack(BackpackNeoForge.GOLD_BACKPACK)));
        // Iron holds 27, so 63 + 26, its last slot, takes stone, while 63 + 27 takes nothing.
        assertTrue(chest.slots.get(63 + 26).mayPlace(new ItemStack(Items.STONE)) && !chest.slots.get(63 + 27).mayPlace(new ItemStack(Items.STONE)));
        // A second call adds nothing, and the size stays 117.
        BackpackMenuHelper.addBackpackSlotsIfPresent(chest, inventory);
        assertEquals(117, chest.slots.size());

        // number key (empty hotbar): setByPlayer, then onTake; put back, then shift-clicked out into main
        dedicated.setByPlayer(ItemStack.EMPTY);
        // onTake saves the 7 stone back into iron's component.
        dedicated.onTake(player, iron);
        assertEquals(7, iron.get(DataComponents.CONTAINER).stream().get(0).getCount());
        dedicated.setByPlayer(iron);
        // The shift-click takes the backpack out of slot 100 into main at items 9 with its
        // contents kept, and clears 36.
        own.quickMoveStack(player, 100);
        assertTrue(inventory.items.get(36).isEmpty() && !dedicated.hasItem());
        assertEquals(7, inventory.items.get(9).get(DataComponents.CONTAINER).stream().get(0).getCount());
        for (AbstractContainerMenu menu : List.of(new CraftingMenu(1, inventory), new CrafterMenu(1, inventory), new FurnaceMenu(1, inventory),
                new BrewingStandMenu(1, inventory), new AnvilMenu(1, inventory), new SmithingMenu(1, inventory))) {
            // Each of these menus ends with the 54 backpack slots.
            assertEquals(menu.slots.size() - 54, BackpackMenuHelper.getBackpackSlotStart(menu), menu.getClass().getSimpleName());
        }
    }

    // quick move (Alt + click): backpack -> chest and back, on both networks; an empty or wrong slot moves nothing
    @Test
    void quickMovesBetweenBackpackAndChest() {
        var player = player();
        // The iron backpack's 27 usable slots are chest menu slots 63 to 89.
        wear(player, BackpackNeoForge.IRON_BACKPACK);
        player.getInventory().items.set(36, new ItemStack(Items.STONE, 10));
        var chest = openChest(player, new ChestBlockEntity());

        // A quick move from backpack slot 63 sends its 10 stone to the chest's first slot.
        PacketDistributor.sendToServer(new QuickMoveC2SPacket(63));
        assertEquals(10, count(chest, 0));
        assertTrue(chest.slots.get(63).getItem().isEmpty());
        // From chest slot 0, the stack goes to main at items 9, not back into the backpack.
        PacketDistributor.sendToServer(new QuickMoveC2SPacket(0));
        assertEquals(10, player.getInventory().items.get(9).getCount());
        // Over the older channel, menu slot 27 (items 9) goes back to the chest.
        ModNetworking.CHANNEL.sendToServer(new QuickMoveC2SPacket(27));
        assertEquals(10, count(chest, 0));
        // Slot 64 is an empty backpack slot and 500 is out of range; neither changes the chest.
        PacketDistributor.sendToServer(new QuickMoveC2SPacket(64), new QuickMoveC2SPacket(500));
        assertEquals(10, count(chest, 0));
    }

    // control moves per mode, without a virtual container; without a backpack the main inventory is the player side
    @Test
    void controlMovesPerMode() {
        var player = player();
        wear(player, BackpackNeoForge.IRON_BACKPACK);
        var items = player.getInventory().items;
        // The backpack holds stone 10, dirt 5, stone 3 and stick 2 at 36 to 39; the chest holds
        // one dirt and one stone.
        items.set(36, new ItemStack(Items.STONE, 10));
        items.set(37, new ItemStack(Items.DIRT, 5));
        items.set(38, new ItemStack(Items.STONE, 3));
        items.set(39, new ItemStack(Items.STICK, 2));
        var box = new ChestBlockEntity();
        box.setItem(0, new ItemStack(Items.DIRT));
        box.setItem(1, new ItemStack(Items.STONE));
        openChest(player, box);

        // ONE_EACH moves one stack of each type the chest already holds: the 10 stone from 36
        // makes 11 and the 5 dirt makes 6, while the stone at 38 stays.
        PacketDistributor.sendToServer(new ControlC2SPacket(true, MoveMode.ONE_EACH));
        assertEquals(11, box.getItem(1).getCount());
        assertEquals(6, box.getItem(0).getCount());
        assertEquals(3, items.get(38).getCount());
        // FILL_MATCHING adds the 3 stone from 38 (11 + 3 = 14) but leaves the stick, a type the
        // chest lacks.
        PacketDistributor.sendToServer(new ControlC2SPacket(true, MoveMode.FILL_MATCHING));
        assertEquals(14, box.getItem(1).getCount());
        assertEquals(2, items.get(39).getCount());
        // ALL also moves the stick, into the free slot 2.
        PacketDistributor.sendToServer(new ControlC2SPacket(true, MoveMode.ALL));
        assertTrue(box.getItem(2).is(Items.STICK));
        // Toward the player the chest empties, and its slot 0 of 6 dirt lands first, at items 36.
        PacketDistributor.sendToServer(new ControlC2SPacket(false, MoveMode.ALL));
        assertTrue(box.isEmpty());
        assertEquals(6, items.get(36).getCount());

        // A fresh player without a backpack: the diamonds at items 9 are the player side.
        var bare = player();
        bare.getInventory().items.set(9, new ItemStack(Items.DIAMOND, 2));
        openChest(bare, box);
        PacketDistributor.sendToServer(new ControlC2SPacket(true, MoveMode.ALL));
        assertTrue(box.getItem(0).is(Items.DIAMOND));
    }

    // a virtual container serves its menus: the ranges, the mode and the match types it is given
    @Test
    void virtualContainerServesItsMenus() {
        var calls = new ArrayList<String>();
        // The handler claims furnace menus and records each call's arguments in place of moving
        // stacks.
        BackpackMenuHelper.registerVirtualContainerHandler(new IVirtualContainer() {
            public boolean matches(AbstractContainerMenu menu) {
                return menu instanceof FurnaceMenu;
            }

            public boolean transfer(AbstractContainerMenu menu, ServerPlayer player, int sourceStart, int sourceEnd, int targetStart, int targetEnd,
                                    boolean toContainer, MoveMode mode, List<ItemStack> matchTypes) {
                calls.add(sourceStart + "-" + sourceEnd + " " + targetStart + "-" + targetEnd + " " + toContainer + " " + mode + " " + matchTypes);
                return true;
            }

            public List<ItemStack> getStoredItemTypes(AbstractContainerMenu menu) {
                return List.of(new ItemStack(Items.DIAMOND));
            }
        });
        var player = player();
        wear(player, BackpackNeoForge.IRON_BACKPACK);
        // This stone appears as the [1 stone] match types of the third call.
        player.getInventory().items.set(36, new ItemStack(Items.STONE, 4));
        // The furnace's 3 slots + 36 player slots = 39, so the backpack starts at 39, and 39-66
        // spans the iron backpack's 27 slots.
        open(player, new FurnaceMenu(1, player.getInventory()));

        PacketDistributor.sendToServer(new ControlC2SPacket(true, MoveMode.ALL), new ControlC2SPacket(true, MoveMode.ONE_EACH),
                new ControlC2SPacket(false, MoveMode.FILL_MATCHING), new QuickMoveC2SPacket(39));
        // ALL passes no match types, ONE_EACH toward the container gets the handler's stored
        // types, and the quick move from 39 passes the single slot 39-40 with an empty target of
        // 0-0.
        assertEquals(List.of("39-66 39-66 true ALL null", "39-66 39-66 true ONE_EACH [1 diamond]",
                "39-66 39-66 false FILL_MATCHING [1 stone]", "39-40 0-0 true ALL null"), calls);
    }
}
