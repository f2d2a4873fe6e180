// Stand-in for JEI's IGuiHandlerRegistration.
package mezz.jei.api.registration;

import mezz.jei.api.gui.handlers.IGuiContainerHandler;

import net.minecraft.class_465;

public interface IGuiHandlerRegistration {
    <T extends class_465<?>> void addGenericGuiContainerHandler(Class<? extends T> guiClass, IGuiContainerHandler<?> handler);
}
