/*
 * Exposes setters for a slot's x and y, which @Mutable makes writable even though the game
 * declares them final.
 */
package com.norvatro.yyzsbackpack.mixin.accessor;

import net.minecraft.class_1735;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1735.class)
public interface SlotAccessor {
    @Mutable
    @Accessor("field_7873")
    void yyzsbackpack$setX(int x);

    @Mutable
    @Accessor("field_7872")
    void yyzsbackpack$setY(int y);
}
