/*
 * Adds backpack slots to every AE2 menu built on AEBaseMenu except the network status menu, and
 * only when ae2 is loaded. The hook runs at the constructor's return, after AE2 has added its own
 * slots, and hands the menu and player inventory to BackpackMenuHelper.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.ae2;

import appeng.menu.AEBaseMenu;
import appeng.menu.me.networktool.NetworkStatusMenu;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.norvatro.yyzsbackpack.api.helper.BackpackMenuHelper;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_3917;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@IfModLoaded("ae2")
@Mixin(value = AEBaseMenu.class)
public class AEBaseMenuMixin {
    // 注入背包槽位
    @Inject(method = "<init>", at = @At("RETURN"), remap = false)
    private void addSlots(class_3917<?> menuType, int id, class_1661 playerInventory, Object host, CallbackInfo ci) {
        // 排除网络状态
        if ((Object) this instanceof NetworkStatusMenu) {
            return;
        }

        class_1703 self = (class_1703) (Object) this;

        // 尝试添加背包槽位
        BackpackMenuHelper.addBackpackSlotsIfPresent(self, playerInventory);
    }
}
