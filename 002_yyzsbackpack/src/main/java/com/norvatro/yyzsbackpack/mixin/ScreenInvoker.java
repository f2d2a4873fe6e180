/*
 * Lets code outside a Screen call its protected addRenderableWidget, which both draws the widget
 * and routes input to it, and returns the same widget.
 */
package com.norvatro.yyzsbackpack.mixin;

import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Screen.class)
public interface ScreenInvoker {
    @Invoker("addRenderableWidget")
    <T extends GuiEventListener & Renderable> T yyzsbackpack$addRenderableWidget(T widget);
}
