package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.terminal;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.menu.StorageTerminalMenu;
import com.tom.storagemod.screen.AbstractStorageTerminalScreen;
import com.tom.storagemod.screen.PlatformContainerScreen;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.network.packets.control.QuickMoveC2SPacket;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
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
 * The mixin extends PlatformContainerScreen so inherited members like field_2787 and method_17577
 * compile. The constructor exists only for the compiler and is never run.
 */
@IfModLoaded("toms_storage")
@Mixin(AbstractStorageTerminalScreen.class)
public abstract class AbstractStorageTerminalScreenMixin<T extends StorageTerminalMenu> extends PlatformContainerScreen<T> {

    public AbstractStorageTerminalScreenMixin(T menu, class_1661 inventory, class_2561 component) {
        super(menu, inventory, component);
    }

    @Inject(method = "method_2389", at = @At("RETURN"))
    private void onExtractBackgroundReturn(CallbackInfo ci) {
        BackpackScreenHelper.setupBackpackSlots((AbstractStorageTerminalScreen<?>)(Object)this);
    }

    @Shadow protected int rowCount;
    @Shadow @Final public int textureSlotCount;

    @Inject(method = "method_2389", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_25302(Lnet/minecraft/class_2960;IIIIII)V", shift = At.Shift.AFTER))
    private void onExtractBackgroundInvoke(class_332 guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        AbstractStorageTerminalScreen<?> self = (AbstractStorageTerminalScreen<?>) (Object) this;
        BackpackScreenHelper.addBackpackBackground(self, guiGraphics, mouseX, mouseY, partialTick);
        BackpackScreenHelper.addBackpackTabs(self);
        BackpackScreenHelper.addBackpackScrollbar(self);
        BackpackScreenHelper.addBackpackTitle(self, guiGraphics, partialTick);

        // Each row beyond the texture's slot count pushes the controls down 18 px. For example,
        // rowCount 7 with textureSlotCount 5 gives 36. Fewer rows give a negative shift.
        int extraYOffset = (this.rowCount - this.textureSlotCount) * 18;
        BackpackScreenHelper.addBackpackControls(self, extraYOffset, true, true);
    }

    /**
     * Cancelling at HEAD with true means the terminal's own scroll handling is skipped whenever
     * the backpack consumes the scroll.
     */
    @Inject(method = "method_25401", at = @At("HEAD"), cancellable = true)
    private void onMouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY, CallbackInfoReturnable<Boolean> cir) {
        if (BackpackScreenHelper.handleMouseScrolled(this, mouseX, mouseY, scrollX, scrollY)) {
            cir.setReturnValue(true);
        }
    }

    /**
     * A left click, when method_25443 is true, on a hovered slot with a non-empty stack sends a
     * server quick-move and cancels the original click. If the slot is not in the menu's slot list
     * (indexOf gives -1), the click falls through to normal handling.
     */
    @Inject(method = "method_25402", at = @At("HEAD"), cancellable = true)
    private void onMouseClicked(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        if (button == 0 && this.method_25443() && this.field_2787 != null) {
            if (!this.field_2787.method_7677().method_7960()) {
                int slotIndex = this.method_17577().field_7761.indexOf(this.field_2787);

                if (slotIndex != -1) {
                    ClientPlayNetworking.send(new QuickMoveC2SPacket(slotIndex));
                    cir.setReturnValue(true);
                }
            }
        }
    }
}
