// Stand-in for Forge's IEventBus: a mod's event bus (listeners by event type, post).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T> void addListener(Class<T> eventType, Consumer<T> listener);

    <T> void addListener(Consumer<T> listener);

    <T> T post(T event);
}
