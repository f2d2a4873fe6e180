// Stand-in for Forge's EventBus: the plain IEventBus that the stand-in loader gives each mod.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.IEventBus;
import standin.loader.Listeners;

public class EventBus extends Listeners implements IEventBus {
}
