/*
 * Extends the storage terminal screen with backpack UI and input handling. During method_2389,
 * after each method_25302 call, the backpack background, tabs, scrollbar and title are added, and
 * the controls are shifted down by the terminal's extra rows. When method_2389 returns, the
 * backpack slots are set up. Scroll input goes to BackpackScreenHelper first. Some left clicks
 * become a QuickMoveC2SPacket sent to the server, and the terminal's own handler is skipped for
 * them. The mixin is applied only when toms_storage is loaded.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.terminal;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.gui.AbstractStorageTerminalScreen;
import com.tom.storagemod.gui.StorageTerminalMenu;
import com.tom.storagemod.platform.PlatformContainerScreen;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.network.packets.control.QuickMoveC2SPacket;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin for Tom's Storage AbstractStorageTerminalScreen to add backpack UI elements.
 */
@IfModLoaded("toms_storage")
@Mixin(AbstractStorageTerminalScreen.class)
public abstract class AbstractStorageTerminalScreenMixin<T extends StorageTerminalMenu>
    extends PlatformContainerScreen<T> {

    /**
     * Shadowed from the target screen. It is read each time the controls offset is computed, so
     * its current value counts.
     */
    @Shadow
    protected int rowCount;

    /**
     * Shadowed final field, read alongside rowCount for the controls offset.
     */
    @Shadow
    @Final
    public int textureSlotCount;

    /**
     * Exists so the class compiles against PlatformContainerScreen's constructor.
     */
    public AbstractStorageTerminalScreenMixin(T menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
    }

    @Inject(method = "method_2389", at = @At("RETURN"))
    private void onExtractBackgroundReturn(CallbackInfo ci) {
        BackpackScreenHelper.setupBackpackSlots(this);
    }

    @Inject(method = "method_2389", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_25302(Lnet/minecraft/class_2960;IIIIII)V", shift = At.Shift.AFTER))
    private void onExtractBackgroundInvoke(
        class_332 guiGraphics,
        float partialTick,
        int mouseX,
        int mouseY,
        CallbackInfo ci
    ) {
        BackpackScreenHelper.addBackpackBackground(this, guiGraphics, mouseX, mouseY, partialTick);
        BackpackScreenHelper.addBackpackTabs(this);
        BackpackScreenHelper.addBackpackScrollbar(this);
        BackpackScreenHelper.addBackpackTitle(this, guiGraphics, partialTick);
        // Calculate extra Y offset based on terminal row count
        int extraYOffset = (this.rowCount - this.textureSlotCount) * 18;
        // Example: rowCount 7 and textureSlotCount 3 give (7 - 3) * 18 = 72. Equal counts give 0,
        // and fewer rows than textureSlotCount give a negative offset.
        BackpackScreenHelper.addBackpackControls(this, extraYOffset, true, true);
    }

    @Inject(method = "method_25401", at = @At("HEAD"), cancellable = true)
    private void onMouseScrolled(
        double mouseX,
        double mouseY,
        double scrollY,
        CallbackInfoReturnable<Boolean> cir
    ) {
        // If the helper reports the scroll as handled, setting the return value cancels the
        // original method, so the terminal does not also process it. Otherwise the original method
        // runs unchanged.
        if (BackpackScreenHelper.handleMouseScrolled(this, mouseX, mouseY, scrollY)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "method_25402", at = @At("HEAD"), cancellable = true)
    private void onMouseClicked(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        // Acts only on button 0, only when method_25443 holds, and only when field_2787 is set and
        // its method_7677 result is not method_7960. Any other click falls through to the original
        // handler.
        if (button == 0 && this.method_25443() && this.field_2787 != null && !this.field_2787.method_7677().method_7960()) {
            class_1703 menu = this.method_17577();
            // The packet carries the position of field_2787 within the menu's field_7761 list.
            // indexOf gives -1 when it is absent; in that case nothing is sent and the original
            // handler runs.
            int slotIndex = menu.field_7761.indexOf(this.field_2787);
            if (slotIndex != -1) {
                class_2540 buf = PacketByteBufs.create();
                QuickMoveC2SPacket.write(
                    buf,
                    new QuickMoveC2SPacket(slotIndex)
                );
                // Sent through Fabric's client networking under QuickMoveC2SPacket.ID, using the
                // buffer that write just filled.
                ClientPlayNetworking.send(
                    QuickMoveC2SPacket.ID,
                    buf
                );
                // Setting the return value cancels the rest of the original method, so this click
                // is handled only by the packet.
                cir.setReturnValue(true);
            }
        }
    }
}
