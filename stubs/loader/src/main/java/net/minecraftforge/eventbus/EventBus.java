// Stand-in for Forge's EventBus: the plain IEventBus that the stand-in loader gives each mod.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.IEventBus;
import standin.loader.Listeners;

import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private final Listeners listeners = new Listeners();

    @Override
    public <T> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(eventType, listener);
    }

    @Override
    public <T> void addListener(Consumer<T> listener) {
        listeners.add(null, listener);
    }

    @Override
    public <T> T post(T event) {
        return listeners.post(event);
    }
}
