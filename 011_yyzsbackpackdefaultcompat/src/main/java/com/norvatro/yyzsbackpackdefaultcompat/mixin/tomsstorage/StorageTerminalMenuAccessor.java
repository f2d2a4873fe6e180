/*
 * Exposes StorageTerminalMenu's "te" field through yyzsbackpack$getTe. It applies only when
 * toms_storage is loaded, and callers reach the field by casting the menu to this interface.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.gui.StorageTerminalMenu;
import com.tom.storagemod.tile.StorageTerminalBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@IfModLoaded("toms_storage")
@Mixin(StorageTerminalMenu.class)
public interface StorageTerminalMenuAccessor {
    
    @Accessor(value = "te")
    StorageTerminalBlockEntity yyzsbackpack$getTe();
}
