/*
 * Adds backpack support to Inventorio's player inventory screen. The background pass draws the
 * backpack panel, tabs, scrollbar, title and controls right after the screen's texture, and when
 * that pass returns the backpack slots are placed. The two offset methods say how far the backpack
 * panel shifts: left past open Curios columns, plus a configured amount when the recipe book is
 * shown. A head hook on mouse clicks turns Alt+left-click on a filled slot into a quick-move
 * packet for the server. The mixin is applied only when the "inventorio" mod is loaded.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.inventorio;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.norvatro.yyzsbackpack.Backpack;
import com.norvatro.yyzsbackpack.api.IBackpackOffset;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.network.packets.control.QuickMoveC2SPacket;

import de.rubixdev.inventorio.client.ui.InventorioScreen;
import de.rubixdev.inventorio.player.InventorioScreenHandler;

import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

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

    public InventorioScreenMixin(
            InventorioScreenHandler menu,
            Inventory playerInventory,
            Component title
    ) {
        super(menu, playerInventory, title);
    }

    /**
     * Runs once renderBg has finished, so slot setup comes after every drawing step in the
     * background pass.
     */
    @Inject(method = "renderBg", at = @At("RETURN"))
    private void onExtractBackgroundReturn(CallbackInfo ci) {
        InventorioScreen self = (InventorioScreen) (Object) this;
        BackpackScreenHelper.setupBackpackSlots(self);
    }

    /**
     * With no ordinal set, Mixin injects after every blit call in renderBg that matches this
     * signature. The backpack parts are therefore layered just after the screen's own texture is
     * drawn.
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
        int offset = 0;
        boolean isOpen = false;
        // Curios state is read reflectively since the accessor is added by another mixin
        try {
            Method m = self.getClass().getMethod("getInventorio$isCuriosOpen");
            // Any failure, such as a missing accessor or a null result, is only logged at debug
            // level. isOpen stays false and the Curios shift is skipped.
            isOpen = (Boolean) m.invoke(self);
        } catch (Exception e) {
            Backpack.LOGGER.debug("Failed to check curios open state", e);
        }

        if (isOpen) {
            // Worked example: with 2 grid columns the offset is -33 - (2 - 1) * 18 = -51. If the
            // grid can't be read, columns stays 0 and the result is -33 + 18 = -15.
            int columns = 0;
            InventorioScreenHandler handler = self.getMenu();
            if (handler != null) {
                try {
                    Method gridMethod = handler.getClass().getMethod("getInventorio$grid");
                    // The grid list's size is used as the column count; a null or non-List result
                    // leaves it at 0.
                    if (gridMethod.invoke(handler) instanceof List<?> grid) {
                        columns = grid.size();
                    }
                } catch (ReflectiveOperationException e) {
                    Backpack.LOGGER.debug("Failed to get grid columns", e);
                }
            }
            // Shift left past the open curios columns
            offset = -33 - (columns - 1) * 18;
        }

        // The recipe book offset is added on top of the Curios shift, so both can apply at once.
        if (self.getRecipeBookComponent().isVisible()) {
            offset += BackpackScreenHelper.getConfigOffsetX(self, 0);
        }

        return offset;
    }

    @Override
    public int yyzsbackpack$getBackpackOffsetY() {
        InventorioScreen screen = (InventorioScreen) (Object) this;
        // Only the recipe book moves the panel vertically; Curios columns affect X alone.
        if (screen.getRecipeBookComponent().isVisible()) {
            return BackpackScreenHelper.getConfigOffsetY(screen, 0);
        }
        return 0;
    }


    /**
     * Alt+left-click on a non-empty slot is handled here before Inventorio sees the click.
     */
    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void onMouseClicked(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        if (button == 0 && hasAltDown() && this.hoveredSlot != null && !this.hoveredSlot.getItem().isEmpty()) {
            // The server identifies the slot by its index in menu.slots. A slot not in the menu
            // gives -1, and then normal click handling runs.
            int slotIndex = this.getMenu().slots.indexOf(this.hoveredSlot);
            if (slotIndex != -1) {
                PacketDistributor.sendToServer(new QuickMoveC2SPacket(slotIndex), new CustomPacketPayload[0]);
                // Setting a return value cancels the rest of mouseClicked, so the click does
                // nothing else on this screen.
                cir.setReturnValue(true);
            }
        }
    }
}
