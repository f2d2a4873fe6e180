/*
 * Adds backpack handling to a curio slot: before a backpack leaves the slot its contents are saved
 * from the player's inventory, and an incoming backpack's contents are restored once it is set.
 * Both overrides do this only when BackpackManager.isTrinketModLoaded() is true and otherwise just
 * call the inherited method.
 */
package com.norvatro.yyzsbackpack.forge.mixin;

import com.norvatro.yyzsbackpack.BackpackManager;
import com.norvatro.yyzsbackpack.item.BackpackItem;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import top.theillusivec4.curios.common.inventory.CurioSlot;

@Mixin(value = CurioSlot.class)
public abstract class CurioSlotMixin extends SlotItemHandler {

    /**
     * Bound to the target slot's player field, so the set path can reach that player's inventory.
     */
    @Shadow(remap = false) @Final
    private Player player;

    public CurioSlotMixin(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(itemHandler, index, xPosition, yPosition);
    }

    @Override
    public void m_142406_(@NotNull Player player, ItemStack backpackStack) {
        // Saving runs before the super call, while the player's inventory still holds the
        // contents.
        if (backpackStack.m_41720_() instanceof BackpackItem && BackpackManager.isTrinketModLoaded()) BackpackManager.saveBackpackContents(player.m_150109_(), backpackStack);
        super.m_142406_(player, backpackStack);
    }

    @Override
    public void m_269060_(@NotNull ItemStack newBackpackStack) {
        if (BackpackManager.isTrinketModLoaded()) {
            // Save the outgoing backpack's contents before swapping, then load the incoming one's
            ItemStack oldBackpackStack = this.m_7993_();
            // Empty or non-backpack outgoing stacks are skipped, so filling an empty slot saves
            // nothing.
            if (!oldBackpackStack.m_41619_() && oldBackpackStack.m_41720_() instanceof BackpackItem) BackpackManager.saveBackpackContents(player.m_150109_(), oldBackpackStack);
            super.m_269060_(newBackpackStack);
            // Restoring runs only after the inherited setter has taken the new stack.
            if (!newBackpackStack.m_41619_() && newBackpackStack.m_41720_() instanceof BackpackItem) BackpackManager.restoreBackpackContents(player.m_150109_(), newBackpackStack);
            return;
        }
        super.m_269060_(newBackpackStack);
    }
}
