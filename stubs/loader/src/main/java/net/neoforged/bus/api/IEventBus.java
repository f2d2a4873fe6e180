// Stand-in for NeoForge's IEventBus: a mod's event bus (listeners by event type).
package net.neoforged.bus.api;

import java.util.function.Consumer;

/**
 * Only this addListener form exists here, unlike NeoForge's IEventBus, which also has post and
 * register.
 */
public interface IEventBus {
    <T> void addListener(Class<T> eventType, Consumer<T> listener);
}
