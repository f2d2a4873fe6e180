// Stand-in for JEI's plugin loader: calls every @JeiPlugin class's registrations at boot and reports them.
package mezz.jei.library.load;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.library.load.registration.GuiHandlerRegistration;
import mezz.jei.library.load.registration.RecipeTransferRegistration;

import standin.loader.BootHook;
import standin.loader.Loader;

public class PluginLoader implements BootHook {
    public static final RecipeTransferRegistration TRANSFERS = new RecipeTransferRegistration();
    public static final GuiHandlerRegistration GUI_HANDLERS = new GuiHandlerRegistration();
    public static final List<IModPlugin> PLUGINS = new ArrayList<>();

    @Override
    public void afterMods() {
        if (!Loader.isLoaded("jei")) return;
        for (Class<?> type : Loader.annotated("mezz.jei.api.JeiPlugin")) {
            try {
                PLUGINS.add((IModPlugin) type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("JEI plugin " + type.getName(), e);
            }
        }
        // Only transfer handler and GUI handler registration run for each plugin in this stub;
        // JEI's loader also runs its other registration steps, such as categories and recipes.
        for (IModPlugin plugin : PLUGINS) {
            int transfers = TRANSFERS.handlers.size(), guis = GUI_HANDLERS.handlers.size();
            plugin.registerRecipeTransferHandlers(TRANSFERS);
            plugin.registerGuiHandlers(GUI_HANDLERS);
            Loader.report("JEI plugin " + plugin.getPluginUid() + " (" + plugin.getClass().getName() + "): "
                    + (TRANSFERS.handlers.size() - transfers) + " transfer handlers, " + (GUI_HANDLERS.handlers.size() - guis) + " GUI handlers");
        }
    }
}
