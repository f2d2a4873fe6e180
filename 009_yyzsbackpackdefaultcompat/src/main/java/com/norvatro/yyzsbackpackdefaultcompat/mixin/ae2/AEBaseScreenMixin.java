/*
 * Injects backpack UI into every AE2 `AEBaseScreen` except ten excluded screen types. During
 * `renderBg`, right after AE2 draws its background, it draws the backpack background, tabs,
 * scrollbar and title, then adds the controls. At the method's return it sets up the backpack
 * slots. Scroll events go to the backpack helper first, and an Alt+left click on a non-empty slot
 * sends that slot's menu index to the server as a quick-move packet. The click hook does not apply
 * the exclusion list.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.ae2;

import appeng.client.gui.AEBaseScreen;
import appeng.client.gui.implementations.KeyTypeSelectionScreen;
import appeng.client.gui.implementations.PriorityScreen;
import appeng.client.gui.implementations.SpatialAnchorScreen;
import appeng.client.gui.me.common.MEStorageScreen;
import appeng.client.gui.me.common.TerminalSettingsScreen;
import appeng.client.gui.me.crafting.CraftAmountScreen;
import appeng.client.gui.me.crafting.CraftConfirmScreen;
import appeng.client.gui.me.crafting.CraftErrorScreen;
import appeng.client.gui.me.crafting.CraftingCPUScreen;
import appeng.client.gui.me.crafting.SetStockAmountScreen;
import appeng.client.gui.me.networktool.NetworkStatusScreen;
import appeng.client.gui.me.patternaccess.PatternAccessTermScreen;
import appeng.menu.AEBaseMenu;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;
import com.norvatro.yyzsbackpack.network.packets.control.QuickMoveC2SPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin 注入 AE2 屏幕类
 * 为背包界面添加背景、标签、滚动条和快速移动功能按钮
 */
@IfModLoaded("ae2")
@Mixin(AEBaseScreen.class)
public abstract class AEBaseScreenMixin<T extends AEBaseMenu>
        extends AbstractContainerScreen<T> {
    /**
     * This constructor exists only to satisfy `AbstractContainerScreen`'s constructor; the target
     * screen supplies the real one.
     */
    public AEBaseScreenMixin(T menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    /**
     * This runs at the return of `renderBg`, after the mid-method hook below has already drawn and
     * added the backpack parts for the frame.
     */
    @Inject(method = "renderBg", at = @At("RETURN"))
    private void onExtractBackgroundReturn(CallbackInfo ci) {
        AEBaseScreen<?> self = (AEBaseScreen<?>) (Object) this;
        // The same ten-screen exclusion list appears in all three hooks and must be changed in all
        // of them together.
        if (self instanceof NetworkStatusScreen ||
                self instanceof PriorityScreen ||
                self instanceof SpatialAnchorScreen ||
                self instanceof CraftingCPUScreen ||
                self instanceof KeyTypeSelectionScreen ||
                self instanceof TerminalSettingsScreen ||
                self instanceof CraftAmountScreen ||
                self instanceof CraftConfirmScreen ||
                self instanceof CraftErrorScreen ||
                self instanceof SetStockAmountScreen)
            return;

        BackpackScreenHelper.setupBackpackSlots(self);
    }

    /**
     * Shifting after `drawBG` places the backpack background above AE2's own background. The order
     * is background, then tabs, scrollbar and title, with the controls added last.
     */
    @Inject(method = "renderBg", at = @At(value = "INVOKE", target = "Lappeng/client/gui/AEBaseScreen;drawBG(Lnet/minecraft/client/gui/GuiGraphics;IIIIF)V", shift = At.Shift.AFTER))
    private void onExtractBackgroundInvoke(GuiGraphics graphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        AEBaseScreen<?> self = (AEBaseScreen<?>) (Object) this;
        if (self instanceof NetworkStatusScreen ||
                self instanceof PriorityScreen ||
                self instanceof SpatialAnchorScreen ||
                self instanceof CraftingCPUScreen ||
                self instanceof KeyTypeSelectionScreen ||
                self instanceof TerminalSettingsScreen ||
                self instanceof CraftAmountScreen ||
                self instanceof CraftConfirmScreen ||
                self instanceof CraftErrorScreen ||
                self instanceof SetStockAmountScreen)
            return;

        // 1. 绘制统一背景
        BackpackScreenHelper.addBackpackBackground(self, graphics, mouseX, mouseY, partialTick);

        // 2. 绘制背包标签
        BackpackScreenHelper.addBackpackTabs(self);

        // 3. 绘制背包滚动条
        BackpackScreenHelper.addBackpackScrollbar(self);

        // 4. 绘制背包标题
        BackpackScreenHelper.addBackpackTitle(self, graphics, partialTick);

        // 5. 最后添加按钮
        // 特殊处理 MEStorageScreen (网络终端): 使用 Accessor 获取动态行数
        if (self instanceof MEStorageScreen<?> meStorageScreen) {
            // The row count can vary at runtime, so the control offset is recomputed every frame.
            // For example, 5 rows give (5 − 2) × 18 = 54 pixels.
            int rows = ((MEStorageScreenAccessor) meStorageScreen).invokeGetVisibleRows();

            // 计算偏移量: (rows - 2) * 18
            // 默认高度(2行)时偏移为0，高度(8行)时偏移108
            int extraYOffset = (rows - 2) * 18;
            // Only the ME terminal passes the two extra true flags; the other screens use the
            // shorter overloads.
            BackpackScreenHelper.addBackpackControls(self, extraYOffset, true, true);
        } else if (self instanceof PatternAccessTermScreen) {
            int rows = ((PatternAccessTermScreenAccessor) self).invokeGetVisibleRows();
            int extraYOffset = (rows - 2) * 18;
            // This uses the same 18-pixels-per-row offset as the ME terminal, but with the default
            // flags.
            BackpackScreenHelper.addBackpackControls(self, extraYOffset);
        } else {
            // 其他 AE2 界面使用默认位置
            BackpackScreenHelper.addBackpackControls(self);
        }
    }

    @Inject(method = "mouseScrolled", at = @At("HEAD"), cancellable = true)
    private void onMouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY,
            CallbackInfoReturnable<Boolean> cir) {
        AEBaseScreen<?> self = (AEBaseScreen<?>) (Object) this;
        if (self instanceof NetworkStatusScreen ||
                self instanceof PriorityScreen ||
                self instanceof SpatialAnchorScreen ||
                self instanceof CraftingCPUScreen ||
                self instanceof KeyTypeSelectionScreen ||
                self instanceof TerminalSettingsScreen ||
                self instanceof CraftAmountScreen ||
                self instanceof CraftConfirmScreen ||
                self instanceof CraftErrorScreen ||
                self instanceof SetStockAmountScreen)
            return;

        // When the helper consumes the scroll, it returns true and AE2's own scroll handling is
        // cancelled. Otherwise the event continues to AE2.
        if (BackpackScreenHelper.handleMouseScrolled(self, mouseX, mouseY, scrollX, scrollY)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void onMouseClicked(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        // Button 0 with Alt held triggers the quick move, and other clicks pass straight to AE2.
        if (button == 0 && hasAltDown()) {
            if (hoveredSlot != null && !hoveredSlot.getItem().isEmpty()) {
                // The index is looked up in the menu's slot list, so the server resolves the same
                // slot. An index of −1 leaves the click to AE2.
                int slotIndex = this.getMenu().slots.indexOf(hoveredSlot);
                if (slotIndex != -1) {
                    PacketDistributor.sendToServer(new QuickMoveC2SPacket(slotIndex));
                    cir.setReturnValue(true);
                }
            }
        }
    }
}
