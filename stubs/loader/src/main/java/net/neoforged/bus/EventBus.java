// Stand-in for NeoForge's EventBus: the plain IEventBus that the stand-in loader gives each mod.
package net.neoforged.bus;

import net.neoforged.bus.api.IEventBus;
import standin.loader.Listeners;

public class EventBus extends Listeners implements IEventBus {
}
