package com.norvatro.yyzsbackpackdefaultcompat.mixin.ae2;

import appeng.api.networking.energy.IEnergySource;
import appeng.api.storage.MEStorage;
import appeng.menu.me.common.MEStorageMenu;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * AE2 MEStorageMenu 访问器
 * 用于访问存储网络和能源源，以及调用保护方法
 */
@IfModLoaded("ae2")
@Mixin(MEStorageMenu.class)
public interface MEStorageMenuAccessor {
    /**
     * 获取存储网络
     * 
     * @return MEStorage 实例
     */
    @Accessor("storage")
    MEStorage yyzsbackpack$getStorage();

    /**
     * 获取能源源
     * 
     * @return IEnergySource 实例
     */
    @Accessor("energySource")
    IEnergySource yyzsbackpack$getEnergySource();

    /**
     * 调用 protected canInteractWithGrid 方法
     * 
     * @return 是否可以与网络交互
     */
    @Invoker("canInteractWithGrid")
    boolean yyzsbackpack$canInteractWithGrid();
}
