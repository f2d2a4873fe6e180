// The listener list behind the stand-in event buses (NeoForge's and Forge's EventBus).
package standin.loader;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Listeners {
    private record Listener(Class<?> type, Consumer<Object> consumer) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(new Listener(eventType, (Consumer<Object>) listener));
    }

    /**
     * No priorities or cancellation: listeners run in registration order.
     */
    public <T> T post(T event) {
        for (Listener l : new ArrayList<>(listeners)) if (l.type().isInstance(event)) l.consumer().accept(event);
        return event;
    }
}
