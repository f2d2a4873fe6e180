/*
 * Applies only when inventorio is loaded. Its static block registers an open consumer on
 * InventorioScreenHandler, keyed in the yyzsbackpack namespace, so an opened handler gets backpack
 * slots for its inventory when present.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.inventorio;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import de.rubixdev.inventorio.player.InventorioScreenHandler;

import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;

@IfModLoaded("inventorio")
@Mixin(InventorioScreenHandler.class)
public class InventorioScreenHandlerMixin {
    static {
        InventorioScreenHandler.registerOpenConsumer(class_2960.method_60655("yyzsbackpack", "add_backpack_slots"), (handler) -> BackpackMenuHelper.addBackpackSlotsIfPresent(handler, handler.getInventory()));
    }
}
