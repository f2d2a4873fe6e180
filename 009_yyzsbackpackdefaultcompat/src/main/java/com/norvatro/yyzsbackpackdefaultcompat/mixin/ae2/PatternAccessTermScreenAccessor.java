package com.norvatro.yyzsbackpackdefaultcompat.mixin.ae2;

import appeng.client.gui.me.patternaccess.PatternAccessTermScreen;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * AE2 样板访问终端屏幕访问器
 * 用于获取可见行数以计算按钮位置
 */
@IfModLoaded("ae2")
@Mixin(PatternAccessTermScreen.class)
public interface PatternAccessTermScreenAccessor {
    /**
     * 获取 AE2 终端界面的可见行数
     * 
     * @return 当前显示的行数
     */
    @Invoker("getVisibleRows")
    int invokeGetVisibleRows();
}
