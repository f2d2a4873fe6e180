/*
 * Adds backpack slots to storage terminal menus built through the four-argument constructor, once
 * that constructor returns.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.terminal;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.gui.StorageTerminalMenu;
import com.tom.storagemod.tile.StorageTerminalBlockEntity;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@IfModLoaded("toms_storage")
@Mixin(StorageTerminalMenu.class)
public class StorageTerminalMenuMixin {
    /**
     * Because the hook runs at RETURN, the terminal's own slots exist before the helper adds
     * backpack slots. remap = false is needed because the target constructor belongs to the
     * storage mod, not Minecraft.
     */
    @Inject(method = "<init>(Lnet/minecraft/world/inventory/MenuType;ILnet/minecraft/world/entity/player/Inventory;Lcom/tom/storagemod/tile/StorageTerminalBlockEntity;)V", at = @At("RETURN"), remap = false)
    private void addSlots(MenuType<?> type, int id, Inventory inv, StorageTerminalBlockEntity te, CallbackInfo ci) {
        BackpackMenuHelper.addBackpackSlotsIfPresent((AbstractContainerMenu) (Object) this, inv);
    }
}
