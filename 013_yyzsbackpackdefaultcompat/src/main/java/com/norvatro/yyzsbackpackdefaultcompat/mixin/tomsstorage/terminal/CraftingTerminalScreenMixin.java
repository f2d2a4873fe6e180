/*
 * Makes CraftingTerminalScreen implement IBackpackOffset. It reports the configured backpack
 * offset only while the recipe book widget is visible, and 0 on both axes otherwise.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.terminal;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.screen.CraftingTerminalScreen;
import com.tom.storagemod.screen.widget.CraftingTerminalRecipeBookWidget;
import com.norvatro.yyzsbackpack.api.IBackpackOffset;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@IfModLoaded("toms_storage")
@Mixin(CraftingTerminalScreen.class)
public class CraftingTerminalScreenMixin implements IBackpackOffset {

    /**
     * Shadowed so the offset methods can read the recipe book widget's visibility directly.
     */
    @Shadow
    @Final
    private CraftingTerminalRecipeBookWidget recipeBookGui;

    @Override
    public int yyzsbackpack$getBackpackOffsetX() {
        // Example: with the recipe book hidden this returns 0 without consulting config. When the
        // book is shown, the value comes from BackpackScreenHelper for this screen.
        if (recipeBookGui.isVisible()) {
            CraftingTerminalScreen screen = (CraftingTerminalScreen) (Object) this;
            return BackpackScreenHelper.getConfigOffsetX(screen, 0);
        }
        return 0;
    }

    @Override
    public int yyzsbackpack$getBackpackOffsetY() {
        if (recipeBookGui.isVisible()) {
            CraftingTerminalScreen screen = (CraftingTerminalScreen) (Object) this;
            return BackpackScreenHelper.getConfigOffsetY(screen, 0);
        }
        return 0;
    }
}
