/*
 * Each time the storage terminal menu's addPlayerSlots returns, the menu and its pi argument are
 * passed to BackpackMenuHelper.addBackpackSlotsIfPresent. The mixin is applied only when
 * toms_storage is loaded.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.terminal;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.gui.StorageTerminalMenu;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import net.minecraft.class_1661;
import net.minecraft.class_1703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin for Tom's Storage StorageTerminalMenu to add backpack slots.
 */
@IfModLoaded("toms_storage")
@Mixin(StorageTerminalMenu.class)
public class StorageTerminalMenuMixin {

    /**
     * Remap is off because addPlayerSlots is the mod's own method name, not a Minecraft one. The
     * handler runs on every return of that method, and the x and y arguments are not forwarded.
     */
    @Inject(method = "addPlayerSlots", at = @At("RETURN"), remap = false)
    private void addSlots(class_1661 pi, int x, int y, CallbackInfo ci) {
        BackpackMenuHelper.addBackpackSlotsIfPresent((class_1703) (Object) this, pi);
    }
}
