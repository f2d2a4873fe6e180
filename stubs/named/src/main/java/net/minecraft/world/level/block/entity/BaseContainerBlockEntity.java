// Stand-in for Minecraft's BaseContainerBlockEntity: a block's container (a chest's, a barrel's).
package net.minecraft.world.level.block.entity;

import net.minecraft.world.SimpleContainer;

public abstract class BaseContainerBlockEntity extends SimpleContainer {
    protected BaseContainerBlockEntity(int size) {
        super(size);
    }
}
