// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Concrete here; Minecraft's is abstract.
 */
public class LivingEntity extends Entity {
    public LivingEntity(Level level) {
        super(level);
    }
}
