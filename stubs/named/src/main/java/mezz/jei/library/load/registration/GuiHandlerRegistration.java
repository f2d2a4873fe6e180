// Stand-in for JEI's GUI handler registration: keeps each screen class with its handler.
package mezz.jei.library.load.registration;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.registration.IGuiHandlerRegistration;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.Rect2i;

public class GuiHandlerRegistration implements IGuiHandlerRegistration {
    public record Registered(Class<?> guiClass, IGuiContainerHandler<?> handler) {
    }

    public final List<Registered> handlers = new ArrayList<>();

    @Override
    public <T extends AbstractContainerScreen<?>> void addGenericGuiContainerHandler(Class<? extends T> guiClass, IGuiContainerHandler<?> handler) {
        handlers.add(new Registered(guiClass, handler));
    }

    /** The extra areas that every handler for this screen's class reports. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Rect2i> getGuiExtraAreas(AbstractContainerScreen<?> screen) {
        List<Rect2i> areas = new ArrayList<>();
        for (Registered r : handlers) {
            if (r.guiClass().isInstance(screen)) areas.addAll(((IGuiContainerHandler) r.handler()).getGuiExtraAreas(screen));
        }
        return areas;
    }
}
