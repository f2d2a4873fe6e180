/*
 * Exposes the menu's addSlot so that code outside the menu class can append slots to it.
 */
package com.norvatro.yyzsbackpack.mixin;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(AbstractContainerMenu.class)
public interface AbstractContainerMenuInvoker {
    @Invoker("addSlot")
    Slot yyzsbackpack$addSlot(Slot slot);
}
