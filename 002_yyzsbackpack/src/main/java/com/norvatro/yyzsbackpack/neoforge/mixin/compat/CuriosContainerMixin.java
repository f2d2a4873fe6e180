/*
 * Rewrites two integer literals in the Curios menu's setPage(int) at load time, moving each by 55
 * so its slot indices land past extra slots.
 */
package com.norvatro.yyzsbackpack.neoforge.mixin.compat;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

import top.theillusivec4.curios.common.inventory.container.CuriosMenu;

@Mixin(CuriosMenu.class)
public abstract class CuriosContainerMixin extends AbstractContainerMenu {
    /**
     * Only satisfies the superclass constructor so the class compiles; the mixin itself is never
     * constructed.
     */
    protected CuriosContainerMixin(@Nullable MenuType<?> menuType, int containerId) {
        super(menuType, containerId);
    }

    /**
     * Each 39 in setPage becomes 39 + 54 + 1 = 94; remap is off because Curios names the target.
     */
    @ModifyConstant(method = "setPage(I)V", constant = @Constant(intValue = 39), remap = false)
    private int armorIndexChange(int originalValue) {
        return originalValue + (9 * 6) + 1; // Shift by 6 rows of 9 slots plus 1
    }

    /**
     * Same shift for 40, giving 95, so both indices stay adjacent.
     */
    @ModifyConstant(method = "setPage(I)V", constant = @Constant(intValue = 40), remap = false)
    private int offhandIndexChange(int originalValue) {
        return originalValue + (9 * 6) + 1; // Shift by 6 rows of 9 slots plus 1
    }
}
