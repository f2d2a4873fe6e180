package com.norvatro.yyzsbackpackdefaultcompat.mixin.inventorio;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import de.rubixdev.inventorio.player.InventorioScreenHandler;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * InventorioScreenHandler mixin for adding backpack slots to the Inventorio inventory.
 * This adds backpack slots when the Inventorio screen handler is created.
 */
@IfModLoaded("inventorio")
@Mixin(InventorioScreenHandler.class)
public class InventorioScreenHandlerMixin {

	/**
	 * Runs after the constructor returns, so the backpack slots are added after the handler's own
	 * slots. With remap = false, the constructor target is not name-mapped.
	 */
	@Inject(method = "<init>", at = @At("RETURN"), remap = false)
	private void addBackpackSlots(int syncId, Inventory inventory, CallbackInfo ci) {
		AbstractContainerMenu self = (AbstractContainerMenu) (Object) this;

		// Use the helper method to add backpack slots if present
		BackpackMenuHelper.addBackpackSlotsIfPresent(self, inventory);
	}
}
