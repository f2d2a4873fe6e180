/*
 * Adds backpack rendering to Inventorio's screen and tells the backpack code how far to shift its
 * panel horizontally. During renderBg, the hook after each blit call of that signature draws the
 * background, tabs, scrollbar, title and controls, and the hook at return sets up slots. The X
 * offset is built from Inventorio state read by reflection, while the Y offset is always 0.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.inventorio;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.api.IBackpackOffset;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;

import de.rubixdev.inventorio.client.ui.InventorioScreen;
import de.rubixdev.inventorio.player.InventorioScreenHandler;

import java.lang.reflect.Method;

import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@IfModLoaded("inventorio")
@Mixin(InventorioScreen.class)
public class InventorioScreenMixin implements IBackpackOffset {
	@Inject(method = "renderBg", at = @At(value = "RETURN"))
	private void onExtractBackgroundReturn(CallbackInfo ci) {
		InventorioScreen self = (InventorioScreen) (Object) this;
		BackpackScreenHelper.setupBackpackSlots(self);
	}

	@Inject(method = "renderBg", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphics;blit(Lnet/minecraft/resources/ResourceLocation;IIFFIIII)V", shift = At.Shift.AFTER))
	private void onExtractBackgroundInvoke(GuiGraphics graphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
		InventorioScreen self = (InventorioScreen) (Object) this;
		BackpackScreenHelper.addBackpackBackground(self, graphics, mouseX, mouseY, partialTick);
		BackpackScreenHelper.addBackpackTabs(self);
		BackpackScreenHelper.addBackpackScrollbar(self);
		BackpackScreenHelper.addBackpackTitle(self, graphics, partialTick);
		BackpackScreenHelper.addBackpackControls(self);
	}

	@Override
	public int yyzsbackpack$getBackpackOffsetX() {
		InventorioScreen self = (InventorioScreen) (Object) this;
		int offset = 0;

		// 使用反射检查是否有裝備槽
		boolean isOpen = false;
		try {
			// getMethod finds only public methods. Any failure is logged at debug level and leaves
			// isOpen false, so the offset stays 0 unless the later check applies.
			Method isOpenMethod = self.getClass().getMethod("getInventorio$isCuriosOpen");
			isOpen = (boolean) isOpenMethod.invoke(self);
		} catch (Exception e) {
			Backpack.LOGGER.debug("Failed to check curios open state", e);
		}

		if (isOpen) {
			boolean hasCosmeticColumn = false;
			InventorioScreenHandler handler = self.m_6262_();
			if (handler != null) {
				try {
					Method hasCosmeticMethod = handler.getClass().getMethod("getInventorio$hasCosmeticColumn");
					hasCosmeticColumn = (boolean) hasCosmeticMethod.invoke(handler);
				} catch (ReflectiveOperationException e) {
					Backpack.LOGGER.debug("Failed to get cosmetic column state", e);
				}
			}
			// Starts at -45 with a cosmetic column or -26 without; if the handler was null,
			// hasCosmeticColumn stays false and -26 is used.
			offset = hasCosmeticColumn ? -45 : -26;
			try {
				Method canScrollMethod = handler.getClass().getMethod("getInventorio$canScroll");
				// For example, a cosmetic column plus scrolling gives -45-16 = -61.
				if ((boolean) canScrollMethod.invoke(handler)) {
					offset -= 16;
				}
			} catch (ReflectiveOperationException e) {
				Backpack.LOGGER.debug("Failed to get can scroll", e);
			}
		}
		// Applied whether or not the curios branch ran; for example, -61 becomes -241, and a
		// closed panel gives -180.
		if (self.m_5564_().m_100385_()) {

			offset -= 180;
		}
		return offset;
	}

	@Override
	public int yyzsbackpack$getBackpackOffsetY() {
		return 0;
	}
}
