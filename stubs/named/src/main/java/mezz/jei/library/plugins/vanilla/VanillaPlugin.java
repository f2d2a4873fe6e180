// Stand-in for JEI's own vanilla plugin (a mixin target of the project).
package mezz.jei.library.plugins.vanilla;

import mezz.jei.api.IModPlugin;

import net.minecraft.resources.ResourceLocation;

public class VanillaPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("jei", "minecraft");
    }
}
