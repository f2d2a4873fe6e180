/*
 * Runs when the constructor of each listed menu returns, so the menu's own slots already exist
 * before any backpack slots are added. It scans those slots for the first one backed by the
 * player's Inventory and passes that inventory to BackpackMenuHelper. A menu with no such slot
 * gets no backpack slots.
 */
package com.norvatro.yyzsbackpack.mixin;

import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AbstractFurnaceMenu;
import net.minecraft.world.inventory.BrewingStandMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.CrafterMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The game's menus that JEI's handlers and the screens use get the backpack slots when they are built.
 */
@Mixin({ChestMenu.class, CraftingMenu.class, CrafterMenu.class, AbstractFurnaceMenu.class, BrewingStandMenu.class,
        ItemCombinerMenu.class, InventoryMenu.class})
public abstract class GameMenusMixin extends AbstractContainerMenu {
    protected GameMenusMixin(MenuType<?> menuType, int containerId) {
        super(menuType, containerId);
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    private void yyzsbackpack$addBackpackSlots(CallbackInfo ci) {
        // The return after the first match stops the slots from being added again for each of the
        // many player-inventory slots.
        for (Slot slot : this.slots) {
            if (slot.container instanceof Inventory inventory) {
                BackpackMenuHelper.addBackpackSlotsIfPresent(this, inventory);
                return;
            }
        }
    }
}
