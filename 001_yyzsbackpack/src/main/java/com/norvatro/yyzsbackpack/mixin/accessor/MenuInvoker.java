/*
 * Lets outside code call method_7621 on any class_1703, passing a class_1735 and getting a
 * class_1735 back.
 */
package com.norvatro.yyzsbackpack.mixin.accessor;

import net.minecraft.class_1703;
import net.minecraft.class_1735;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1703.class)
public interface MenuInvoker {
    @Invoker("method_7621")
    class_1735 yyzsbackpack$addSlot(class_1735 slot);
}
