package com.norvatro.yyzsbackpack.api;

import com.norvatro.yyzsbackpack.api.enums.MoveMode;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * A container that is not made of slots (a storage network, a terminal): it serves its menus' moves.
 */
public interface IVirtualContainer {
    boolean matches(AbstractContainerMenu menu);

    boolean transfer(AbstractContainerMenu menu, ServerPlayer player, int sourceStart, int sourceEnd, int targetStart, int targetEnd,
                     boolean toContainer, MoveMode mode, List<ItemStack> matchTypes);

    List<ItemStack> getStoredItemTypes(AbstractContainerMenu menu);
}
