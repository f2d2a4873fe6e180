/*
 * Adds the backpack panel to Tom's Storage terminal screens. Inside renderBg, each textured blit
 * is followed by the backpack background, tabs, scrollbar, title and controls, and the backpack
 * slots are set up when renderBg returns. Scrolls reach the backpack helper before the screen sees
 * them. A left Alt + click on a filled slot goes to the server as a quick move instead of to Tom's
 * click handling.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.terminal;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.gui.AbstractStorageTerminalScreen;
import com.tom.storagemod.gui.StorageTerminalMenu;
import com.tom.storagemod.platform.PlatformContainerScreen;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.network.ModNetworking;
import com.norvatro.yyzsbackpack.network.packets.control.QuickMoveC2SPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.*;

/**
 * The mixin is applied only when toms_storage is loaded.
 */
@IfModLoaded("toms_storage")
@Mixin(AbstractStorageTerminalScreen.class)
public abstract class AbstractStorageTerminalScreenMixin<T extends StorageTerminalMenu> extends PlatformContainerScreen<T> {
    /**
     * The controls move down 18 pixels for each unit by which rowCount exceeds textureSlotCount,
     * so 5 against 3 gives 36.
     */
    @Shadow protected int rowCount;
    @Shadow @Final public int textureSlotCount;

    public AbstractStorageTerminalScreenMixin(T menu, Inventory inventory, Component component) {
        super(menu, inventory, component);
    }

    @Inject(method = "renderBg", at = @At("RETURN"))
    private void onExtractBackgroundReturn(CallbackInfo ci) {
        BackpackScreenHelper.setupBackpackSlots(this);
    }

    /**
     * With no ordinal given, this runs after every call of that blit overload in renderBg.
     */
    @Inject(method = "renderBg", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphics;blit(Lnet/minecraft/resources/ResourceLocation;IIIIII)V", shift = At.Shift.AFTER))
    private void onExtractBackgroundInvoke(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        BackpackScreenHelper.addBackpackBackground(this, guiGraphics, mouseX, mouseY, partialTick);
        BackpackScreenHelper.addBackpackTabs(this);
        BackpackScreenHelper.addBackpackScrollbar(this);
        BackpackScreenHelper.addBackpackTitle(this, guiGraphics, partialTick);
        BackpackScreenHelper.addBackpackControls(this, (rowCount - textureSlotCount) * 18, true, true);
    }

    @Inject(method = "mouseScrolled", at = @At("HEAD"), cancellable = true)
    private void onMouseScrolled(double mouseX, double mouseY, double scrollY, CallbackInfoReturnable<Boolean> cir) {
        // A scroll is consumed only when the helper handled it; otherwise Tom's own scrolling
        // runs.
        if (BackpackScreenHelper.handleMouseScrolled(this, mouseX, mouseY, scrollY)) cir.setReturnValue(true);
    }

    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void onMouseClicked(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        if (button == 0 && hasAltDown() && hoveredSlot != null && !hoveredSlot.getItem().isEmpty()) {
            int slotIndex = getMenu().slots.indexOf(hoveredSlot);
            // A hovered slot missing from the menu's list gives -1, and the click falls through to
            // the screen.
            if (slotIndex != -1) {
                // The packet carries only the slot's position in the menu's slot list.
                ModNetworking.CHANNEL.sendToServer(new QuickMoveC2SPacket(slotIndex));
                cir.setReturnValue(true);
            }
        }
    }
}
