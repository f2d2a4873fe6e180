/*
 * Getters for four int fields of class_465, named for the left and top position and the image
 * width and height.
 */
package com.norvatro.yyzsbackpack.mixin.accessor;

import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_465.class)
public interface HandledScreenAccessor {
    @Accessor("field_2776")
    int yyzsbackpack$getLeftPos();

    @Accessor("field_2800")
    int yyzsbackpack$getTopPos();

    @Accessor("field_2792")
    int yyzsbackpack$getImageWidth();

    @Accessor("field_2779")
    int yyzsbackpack$getImageHeight();
}
