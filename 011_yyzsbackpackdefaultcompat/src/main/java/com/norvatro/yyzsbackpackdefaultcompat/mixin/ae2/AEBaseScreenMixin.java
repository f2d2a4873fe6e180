/*
 * Hooks AE2 screens so the backpack panel is set up, drawn and controlled inside them. After
 * method_2389 returns, it calls setupBackpackSlots. Right after drawBG, it adds the backpack
 * background, tabs, scrollbar, title and controls. Mouse scrolling is offered to the backpack
 * first. A shift left-click on an occupied slot is sent to the server as a QuickMoveC2SPacket in
 * place of AE2's click handling. The same nine screen types are skipped by every hook except the
 * click hook.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.ae2;

import appeng.client.gui.AEBaseScreen;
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

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1661;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@IfModLoaded("ae2")
@Mixin(value = AEBaseScreen.class)
public abstract class AEBaseScreenMixin<T extends AEBaseMenu> extends class_465<T> {

    /**
     * Mixin does not merge this constructor into the target; it exists so the class compiles as a
     * class_465 subclass and can reach its members.
     */
    public AEBaseScreenMixin(T abstractContainerMenu, class_1661 inventory, class_2561 component) {
        super(abstractContainerMenu, inventory, component);
    }

    // 设置背包槽位
    @Inject(method = "method_2389", at = @At("RETURN"))
    private void onExtractBackgroundReturn(CallbackInfo ci) {
        // The cast through Object is needed because this mixin class is not an AEBaseScreen at
        // compile time.
        AEBaseScreen<?> self = (AEBaseScreen<?>) (Object) this;

        // This exclusion list is repeated in all three hooks, so a screen added or removed here
        // must change in each to keep slots, drawing and scrolling in step.
        if (self instanceof NetworkStatusScreen ||
                self instanceof PriorityScreen ||
                self instanceof SpatialAnchorScreen ||
                self instanceof CraftingCPUScreen ||
                self instanceof TerminalSettingsScreen ||
                self instanceof CraftAmountScreen ||
                self instanceof CraftConfirmScreen ||
                self instanceof CraftErrorScreen ||
                self instanceof SetStockAmountScreen) {
            return;
        }

        BackpackScreenHelper.setupBackpackSlots(self);
    }

    // 在 drawBG 之后绘制背包背景、标签页、滚动条、标题与控件
    @Inject(method = "method_2389", at = @At(value = "INVOKE", target = "Lappeng/client/gui/AEBaseScreen;drawBG(Lnet/minecraft/class_332;IIIIF)V", shift = At.Shift.AFTER))
    private void onExtractBackgroundInvoke(class_332 graphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        AEBaseScreen<?> self = (AEBaseScreen<?>) (Object) this;

        if (self instanceof NetworkStatusScreen ||
                self instanceof PriorityScreen ||
                self instanceof SpatialAnchorScreen ||
                self instanceof CraftingCPUScreen ||
                self instanceof TerminalSettingsScreen ||
                self instanceof CraftAmountScreen ||
                self instanceof CraftConfirmScreen ||
                self instanceof CraftErrorScreen ||
                self instanceof SetStockAmountScreen) {
            return;
        }

        // These run right after drawBG, so the backpack background is drawn after AE2's own
        // background.
        BackpackScreenHelper.addBackpackBackground(self, graphics, mouseX, mouseY, partialTick);
        BackpackScreenHelper.addBackpackTabs(self);
        BackpackScreenHelper.addBackpackScrollbar(self);
        BackpackScreenHelper.addBackpackTitle(self, graphics, partialTick);

        // ME storage screens pass two extra true flags that the pattern access terminal and other
        // screens do not pass.
        if (self instanceof MEStorageScreen<?> meStorageScreen) {

            int rows = ((MEStorageScreenAccessor)meStorageScreen).invokeGetVisibleRows();

            // Each visible row beyond two shifts the controls down 18 pixels. For example, 2 rows
            // gives 0 and 5 rows gives 54.
            int extraYOffset = (rows - 2) * 18;

            BackpackScreenHelper.addBackpackControls(self, extraYOffset, true, true);
        } else if (self instanceof PatternAccessTermScreen) {

            int rows = ((PatternAccessTermScreenAccessor)self).invokeGetVisibleRows();

            int extraYOffset = (rows - 2) * 18;

            BackpackScreenHelper.addBackpackControls(self, extraYOffset);
        } else {
            // Other screens use the helper's default placement with no row offset.
            BackpackScreenHelper.addBackpackControls(self);
        }
    }

    // 用于处理 鼠标滚轮事件
    // 作为第一道拦截
    // 处理滚动
    @Inject(method = "method_25401", at = @At("HEAD"), cancellable = true)
    private void onMouseScrolled(double mouseX, double mouseY, double scrollY, CallbackInfoReturnable<Boolean> cir) {
        AEBaseScreen<?> self = (AEBaseScreen<?>) (Object) this;

        if (self instanceof NetworkStatusScreen ||
                self instanceof PriorityScreen ||
                self instanceof SpatialAnchorScreen ||
                self instanceof CraftingCPUScreen ||
                self instanceof TerminalSettingsScreen ||
                self instanceof CraftAmountScreen ||
                self instanceof CraftConfirmScreen ||
                self instanceof CraftErrorScreen ||
                self instanceof SetStockAmountScreen) {
            return;
        }

        // Setting the return value cancels AE2's own scroll handling. When the helper declines,
        // the event goes on to AE2.
        if (BackpackScreenHelper.handleMouseScrolled(self, mouseX, mouseY, scrollY)) {
            cir.setReturnValue(true);
        }
    }

    // 用于处理 向背包服务端发送 Shift + 点击发送消息
    // 最优先
    @Inject(method = "method_25402", at = @At("HEAD"), cancellable = true)
    private void onMouseClicked(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        // Only button 0, with method_25443 true and a non-empty stack in field_2787, is
        // intercepted; any other click falls through to AE2.
        if (button == 0 && method_25443() && this.field_2787 != null && !this.field_2787.method_7677().method_7960()) {
            // The server receives this index into the menu's slot list, so client and server slot
            // lists must line up. A slot that is not found (-1) sends nothing.
            int slotIndex = this.method_17577().field_7761.indexOf(this.field_2787);
            if (slotIndex != -1) {
                class_2540 buf = PacketByteBufs.create();
                QuickMoveC2SPacket.write(buf, new QuickMoveC2SPacket(slotIndex));
                ClientPlayNetworking.send(QuickMoveC2SPacket.ID, buf);
                // Cancelling here keeps AE2 from also running its own handling of the same click.
                cir.setReturnValue(true);
            }
        }
    }
}
