// Stand-in for Forge's IEventBus: a mod's event bus (the parts only ask for it).
package net.minecraftforge.eventbus.api;

/**
 * Declares no methods, unlike Forge's IEventBus, which has register, addListener and post.
 */
public interface IEventBus {
}
