/*
 * Supplies the backpack panel's offsets for Tom's storage crafting terminal screen. Each offset
 * uses the configured X or Y shift only while m_100385_ on the screen's recipe book component
 * returns true, and 0 otherwise.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.terminal;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.gui.CraftingTerminalScreen;
import com.norvatro.yyzsbackpack.api.IBackpackOffset;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@IfModLoaded("toms_storage")
@Mixin(CraftingTerminalScreen.class)
public class CraftingTerminalScreenMixin implements IBackpackOffset {

    /**
     * Shadowed so the offset methods can query the target screen's private recipe book field.
     */
    @Shadow
    @Final
    private RecipeBookComponent recipeBookGui;

    @Override
    public int yyzsbackpack$getBackpackOffsetX() {
        if (recipeBookGui.m_100385_()) {
            CraftingTerminalScreen screen = (CraftingTerminalScreen) (Object) this;
            return BackpackScreenHelper.getConfigOffsetX(screen, 0);
        }
        return 0;
    }

    /**
     * Uses the same condition as the X offset, so both axes shift together or not at all.
     */
    @Override
    public int yyzsbackpack$getBackpackOffsetY() {
        if (recipeBookGui.m_100385_()) {
            CraftingTerminalScreen screen = (CraftingTerminalScreen) (Object) this;
            return BackpackScreenHelper.getConfigOffsetY(screen, 0);
        }
        return 0;
    }
}
