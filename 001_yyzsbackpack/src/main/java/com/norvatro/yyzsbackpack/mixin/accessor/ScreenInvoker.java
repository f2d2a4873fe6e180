/*
 * Lets outside code call method_37063 on any class_437 with a child that is both a class_364 and a
 * class_4068, getting that child back.
 */
package com.norvatro.yyzsbackpack.mixin.accessor;

import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_437.class)
public interface ScreenInvoker {
    @Invoker("method_37063")
    <T extends class_364 & class_4068> T yyzsbackpack$addDrawableChild(T child);
}
