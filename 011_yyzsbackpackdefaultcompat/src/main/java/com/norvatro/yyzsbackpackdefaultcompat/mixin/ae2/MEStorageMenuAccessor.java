/*
 * Exposes MEStorageMenu's private storage and powerSource fields and calls its canInteractWithGrid
 * method, so AE2VirtualHandler can reach them from a plain MEStorageMenu reference.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.ae2;

import appeng.api.networking.energy.IEnergySource;
import appeng.api.storage.MEStorage;
import appeng.menu.me.common.MEStorageMenu;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@IfModLoaded("ae2")
@Mixin(MEStorageMenu.class)
public interface MEStorageMenuAccessor {
    @Accessor("storage")
    MEStorage yyzsbackpack$getStorage();

    @Accessor("powerSource")
    IEnergySource yyzsbackpack$getEnergySource();

    @Invoker("canInteractWithGrid")
    boolean yyzsbackpack$canInteractWithGrid();
}
