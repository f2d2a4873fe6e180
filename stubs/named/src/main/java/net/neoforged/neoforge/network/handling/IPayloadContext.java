// Stand-in for NeoForge's IPayloadContext: the player on the receiving side.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();

    /**
     * Runs at once, while NeoForge schedules the work on the main thread.
     */
    default void enqueueWork(Runnable work) {
        work.run();
    }
}
