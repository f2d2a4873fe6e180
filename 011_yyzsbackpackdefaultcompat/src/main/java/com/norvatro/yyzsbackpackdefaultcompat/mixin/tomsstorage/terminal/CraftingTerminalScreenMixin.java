/*
 * Supplies the crafting terminal screen's backpack offset through IBackpackOffset. While
 * recipeBookGui.method_2605() returns true, each axis takes BackpackScreenHelper's config offset
 * for this screen; otherwise it is 0. The mixin is applied only when toms_storage is loaded.
 */
package com.norvatro.yyzsbackpackdefaultcompat.mixin.tomsstorage.terminal;

import com.moulberry.mixinconstraints.annotations.IfModLoaded;
import com.tom.storagemod.gui.CraftingTerminalScreen;
import com.norvatro.yyzsbackpack.api.IBackpackOffset;
import com.norvatro.yyzsbackpack.api.helper.BackpackScreenHelper;

import net.minecraft.class_465;
import net.minecraft.class_507;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Mixin for Tom's Storage CraftingTerminalScreen to add recipe book compatibility.
 */
@IfModLoaded("toms_storage")
@Mixin(CraftingTerminalScreen.class)
public class CraftingTerminalScreenMixin implements IBackpackOffset {

    /**
     * Shadowed from the target screen. Both getters query it on every call, so the offset follows
     * its current state rather than a cached value.
     */
    @Shadow
    @Final
    private class_507 recipeBookGui;

    @Override
    public int yyzsbackpack$getBackpackOffsetX() {
        if (this.recipeBookGui.method_2605()) {
            // This is cast through Object because the mixin class does not extend the screen type,
            // but the helper needs the screen.
            class_465<?> screen = (class_465<?>) (Object) this;
            return BackpackScreenHelper.getConfigOffsetX(screen, 0);
        }
        return 0;
    }

    @Override
    public int yyzsbackpack$getBackpackOffsetY() {
        if (this.recipeBookGui.method_2605()) {
            class_465<?> screen = (class_465<?>) (Object) this;
            return BackpackScreenHelper.getConfigOffsetY(screen, 0);
        }
        return 0;
    }
}
