// Stand-in for JEI's IModPlugin: the registration calls a plugin gets.
package mezz.jei.api;

import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.class_2960;

public interface IModPlugin {
    class_2960 getPluginUid();

    default void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
    }

    default void registerGuiHandlers(IGuiHandlerRegistration registration) {
    }
}
