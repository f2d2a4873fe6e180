/*
 * Draws and positions the backpack panel inside Inventorio's inventory screen. After the matching
 * blit in renderBg, the backpack helper adds its background, tabs, scrollbar, title and controls.
 * When renderBg returns, the helper sets up the backpack slots. The two offset methods shift the
 * panel left while Inventorio's Curios column is open, and add the configured shift when m_100385_
 * on the m_5564_ component is true. A head hook on mouseClicked turns a qualifying left click on a
 * hovered slot into a quick-move packet and consumes the click.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.inventorio;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.api.IBackpackOffset;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.network.ModNetworking;
import com.norvatro.yyzsbackpack.network.packets.control.QuickMoveC2SPacket;

import de.rubixdev.inventorio.client.ui.InventorioScreen;
import de.rubixdev.inventorio.player.InventorioScreenHandler;

import java.lang.reflect.Method;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@IfModLoaded("inventorio")
@Mixin(InventorioScreen.class)
public abstract class InventorioScreenMixin
        extends EffectRenderingInventoryScreen<InventorioScreenHandler>
        implements IBackpackOffset {

    /**
     * Mixin does not copy this constructor into the target; it exists only because the superclass
     * has no no-argument constructor.
     */
    public InventorioScreenMixin(InventorioScreenHandler handler, Inventory inventory, Component title) {
        super(handler, inventory, title);
    }

    /**
     * Runs at every return of renderBg, so slot setup comes after all drawing done in the method,
     * including the additions injected after the blit below.
     */
    @Inject(method = "renderBg", at = @At("RETURN"))
    private void onExtractBackgroundReturn(CallbackInfo ci) {
        InventorioScreen self = (InventorioScreen) (Object) this;
        BackpackScreenHelper.setupBackpackSlots(self);
    }

    /**
     * With no ordinal given, this fires after every call to that blit overload in renderBg, and
     * the helpers run in the order shown, background first.
     */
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
        // Example: Curios open with a cosmetic column and a scrollable handler gives -45 - 16 =
        // -61, open without either gives -26, and closed gives 0, all before any configured X
        // shift.
        int offset = 0;
        // Check if the Curios slots are open
        boolean isOpen = false;
        // Inventorio's state is read by method name through reflection; any failure, including a
        // null result during unboxing, leaves isOpen false and this part of the offset at 0.
        try {
            Method isOpenMethod = self.getClass().getMethod("getInventorio$isCuriosOpen");
            isOpen = (Boolean) isOpenMethod.invoke(self);
        } catch (Exception e) {
            Backpack.LOGGER.debug("Failed to check curios open state", e);
        }

        if (isOpen) {
            boolean hasCosmeticColumn = false;
            InventorioScreenHandler handler = self.m_6262_();
            // A null handler or a failed lookup counts as no cosmetic column, which gives the
            // smaller -26 shift.
            if (handler != null) {
                try {
                    Method hasCosmeticMethod = handler.getClass().getMethod("getInventorio$hasCosmeticColumn");
                    hasCosmeticColumn = (Boolean) hasCosmeticMethod.invoke(handler);
                } catch (ReflectiveOperationException e) {
                    Backpack.LOGGER.debug("Failed to get cosmetic column state", e);
                }
            }
            offset = hasCosmeticColumn ? -45 : -26;

            try {
                Method canScrollMethod = handler.getClass().getMethod("getInventorio$canScroll");
                if ((Boolean) canScrollMethod.invoke(handler)) {
                    offset -= 16;
                }
            } catch (ReflectiveOperationException e) {
                Backpack.LOGGER.debug("Failed to get can scroll", e);
            }
        }

        // The configured X shift is added to the Curios shift rather than replacing it.
        if (self.m_5564_().m_100385_()) {
            offset += BackpackScreenHelper.getConfigOffsetX(self, 0);
        }
        return offset;
    }

    @Override
    public int yyzsbackpack$getBackpackOffsetY() {
        InventorioScreen screen = (InventorioScreen) (Object) this;
        // The vertical offset has no Curios term: it is the configured Y shift under the same
        // m_100385_ condition, else 0.
        if (screen.m_5564_().m_100385_()) {
            return BackpackScreenHelper.getConfigOffsetY(screen, 0);
        }
        return 0;
    }

    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void onMouseClicked(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        if (button == 0 && m_96639_()) {
            // Alt-clicking a non-empty hovered slot sends a quick-move request
            // for that slot index directly to the backpack.
            if (this.f_97734_ != null && !this.f_97734_.m_7993_().m_41619_()) {
                // A hovered slot missing from f_38839_ (indexOf gives -1) falls through to
                // Inventorio's normal click handling.
                int slotIndex = this.m_6262_().f_38839_.indexOf(this.f_97734_);
                if (slotIndex != -1) {
                    ModNetworking.CHANNEL.sendToServer(new QuickMoveC2SPacket(slotIndex));
                    // Setting the return value cancels the original mouseClicked, so the click is
                    // not also handled the normal way.
                    cir.setReturnValue(true);
                    return;
                }
            }
        }
    }
}
