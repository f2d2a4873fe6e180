/*
 * Gives setters for a slot's x and y; @Mutable lets the accessors write these final fields.
 */
package com.norvatro.yyzsbackpack.mixin;

import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Slot.class)
public interface SlotAccessor {
    @Mutable
    @Accessor("x")
    void yyzsbackpack$setX(int x);

    @Mutable
    @Accessor("y")
    void yyzsbackpack$setY(int y);
}
