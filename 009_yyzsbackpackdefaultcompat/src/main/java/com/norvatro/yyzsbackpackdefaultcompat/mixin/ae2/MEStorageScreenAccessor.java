package com.norvatro.yyzsbackpackdefaultcompat.mixin.ae2;

import appeng.client.gui.me.common.MEStorageScreen;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * MEStorageScreen 访问器
 * 用于访问 AE2 终端的可见行数
 */
@IfModLoaded("ae2")
@Mixin(MEStorageScreen.class)
public interface MEStorageScreenAccessor {
    /**
     * 获取终端可见行数
     * 
     * @return 行数
     */
    @Invoker("getVisibleRows")
    int invokeGetVisibleRows();
}
