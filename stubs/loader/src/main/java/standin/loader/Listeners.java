// The listener list behind the stand-in event buses (NeoForge's and Forge's IEventBus).
package standin.loader;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Listeners {
    private record Listener(Class<?> type, Consumer<Object> consumer) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> void add(Class<T> type, Consumer<T> consumer) {
        listeners.add(new Listener(type != null ? type : eventType(consumer), (Consumer<Object>) consumer));
    }

    public <T> T post(T event) {
        for (Listener l : new ArrayList<>(listeners)) {
            if (l.type() != null) {
                if (l.type().isInstance(event)) l.consumer().accept(event);
            } else {
                try {
                    l.consumer().accept(event);
                } catch (ClassCastException e) {
                    // a lambda listening for another event type fails its cast right here, before its body runs
                    if (!e.getStackTrace()[0].getClassName().equals(Listeners.class.getName())) throw e;
                }
            }
        }
        return event;
    }

    // The event type of a listener class that names it (Consumer<X>); null for a lambda.
    private static Class<?> eventType(Consumer<?> consumer) {
        for (Type t : consumer.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType p && p.getRawType() == Consumer.class
                    && p.getActualTypeArguments()[0] instanceof Class<?> c) return c;
        }
        return null;
    }
}
