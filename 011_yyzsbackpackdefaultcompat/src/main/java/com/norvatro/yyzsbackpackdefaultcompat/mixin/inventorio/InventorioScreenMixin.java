/*
 * Adds backpack drawing, positioning and click handling to Inventorio's inventory screen, applied
 * only when inventorio is loaded. While method_2389 runs, right after its method_25290 draw call,
 * the backpack background, tabs, scrollbar, title and controls are added. When the method returns,
 * the backpack slots are set up. The offset getters feed BackpackScreenHelper with a position
 * shift. A left-click on a slot holding an item is taken over and sent to the server as a
 * quick-move packet.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.inventorio;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.norvatro.yyzsbackpack.api.IBackpackOffset;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.network.packets.control.QuickMoveC2SPacket;

import de.rubixdev.inventorio.client.ui.InventorioScreen;
import de.rubixdev.inventorio.player.InventorioScreenHandler;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1661;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_485;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@IfModLoaded("inventorio")
@Mixin(InventorioScreen.class)
public abstract class InventorioScreenMixin extends class_485<InventorioScreenHandler> implements IBackpackOffset {
    
    /**
     * Only passes its arguments to the superclass constructor, which the class needs in order to
     * extend class_485.
     */
    public InventorioScreenMixin(InventorioScreenHandler abstractContainerMenu, class_1661 inventory, class_2561 component) {
        super(abstractContainerMenu, inventory, component);
    }
    
    /**
     * Runs at every return of method_2389, so slot setup happens after all drawing done by the
     * injection below.
     */
    @Inject(method = "method_2389", at = @At("RETURN"))
    private void onExtractBackgroundReturn(CallbackInfo ci) {
        InventorioScreen self = (InventorioScreen) (Object) this;
        BackpackScreenHelper.setupBackpackSlots(self);
    }
    
    /**
     * With no ordinal, this fires after every matching method_25290 call in method_2389. The
     * parameters must mirror that method's own parameters. The helpers run in a fixed order:
     * background first, then tabs, scrollbar, title and controls.
     */
    @Inject(method = "method_2389", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_25290(Lnet/minecraft/class_2960;IIFFIIII)V", shift = At.Shift.AFTER))
    private void onExtractBackgroundInvoke(class_332 graphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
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
        if (self.method_2659().method_2605()) {
            return BackpackScreenHelper.getConfigOffsetX(self, 0);
        }
        return 0;
    }
    
    @Override
    public int yyzsbackpack$getBackpackOffsetY() {
        InventorioScreen self = (InventorioScreen) (Object) this;
        if (self.method_2659().method_2605()) {
            return BackpackScreenHelper.getConfigOffsetY(self, 0);
        }
        return 0;
    }
    
    /**
     * Cancellable at HEAD so the original click handling can be skipped entirely.
     */
    @Inject(method = "method_25402", at = @At("HEAD"), cancellable = true)
    private void onMouseClicked(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        // Only button 0 is handled, and only when method_25443() holds and field_2787 holds a slot
        // whose stack fails method_7960(). Every other click falls through to the original method.
        if (button == 0 && this.method_25443() && this.field_2787 != null && !this.field_2787.method_7677().method_7960()) {
            // The slot's position in the menu's field_7761 list becomes the packet's index. If the
            // slot is not in the list, the result is -1, nothing is sent and the original runs.
            int slotIndex = this.method_17577().field_7761.indexOf(this.field_2787);
            if (slotIndex != -1) {
                class_2540 buf = PacketByteBufs.create();
                QuickMoveC2SPacket.write(buf, new QuickMoveC2SPacket(slotIndex));
                ClientPlayNetworking.send(QuickMoveC2SPacket.ID, buf);
                // Setting a return value cancels the original method, so the click is handled only
                // by the server-side quick move.
                cir.setReturnValue(true);
            }
        }
    }
}
