package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.terminal;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.menu.StorageTerminalMenu;
import com.tom.storagemod.screen.AbstractStorageTerminalScreen;
import com.tom.storagemod.screen.PlatformContainerScreen;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.network.packets.control.QuickMoveC2SPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@IfModLoaded("toms_storage")
@Mixin(AbstractStorageTerminalScreen.class)
public abstract class AbstractStorageTerminalScreenMixin<T extends StorageTerminalMenu> extends PlatformContainerScreen<T> {

    public AbstractStorageTerminalScreenMixin(T menu, Inventory inventory, Component component) {
        super(menu, inventory, component);
    }

    @Inject(method = "renderBg", at = @At("RETURN"))
    private void onExtractBackgroundReturn(CallbackInfo ci) {
        BackpackScreenHelper.setupBackpackSlots((AbstractStorageTerminalScreen<?>)(Object)this);
    }

    @Shadow protected int rowCount;
    @Shadow @Final public int textureSlotCount;

    @Inject(method = "renderBg", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphics;blit(Lnet/minecraft/resources/ResourceLocation;IIIIII)V", shift = At.Shift.AFTER))
    private void onExtractBackgroundInvoke(GuiGraphics guiGraphics, float f, int i, int j, CallbackInfo ci) {
        AbstractStorageTerminalScreen<?> self = (AbstractStorageTerminalScreen<?>) (Object) this;
        BackpackScreenHelper.addBackpackBackground(self, guiGraphics, i, j, f);
        BackpackScreenHelper.addBackpackTabs(self);
        BackpackScreenHelper.addBackpackScrollbar(self);
        BackpackScreenHelper.addBackpackTitle(self, guiGraphics, f);

        int extraYOffset = (this.rowCount - this.textureSlotCount) * 18;
        BackpackScreenHelper.addBackpackControls(self, extraYOffset, true, true);
    }

    @Inject(method = "mouseScrolled", at = @At("HEAD"), cancellable = true)
    private void onMouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY, CallbackInfoReturnable<Boolean> cir) {
        AbstractContainerScreen<?> self = (AbstractContainerScreen<?>) (Object) this;

        if (BackpackScreenHelper.handleMouseScrolled(self, mouseX, mouseY, scrollX, scrollY)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void onMouseClicked(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        if (button == 0 && hasAltDown() && this.hoveredSlot != null) {
            if (!this.hoveredSlot.getItem().isEmpty()) {
                int slotIndex = ((AbstractContainerScreen<?>) (Object) this).getMenu().slots.indexOf(this.hoveredSlot);

                if (slotIndex != -1) {
                    PacketDistributor.sendToServer(new QuickMoveC2SPacket(slotIndex));
                    cir.setReturnValue(true);
                }
            }
        }
    }
}
