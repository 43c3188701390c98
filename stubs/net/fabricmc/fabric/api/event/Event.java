// Stand-in for Fabric API's net.fabricmc.fabric.api.event.Event.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
    private final Class<? super T> type;
    private final Function<T[], T> invokerFactory;
    private final List<T> listeners = new ArrayList<>();

    Event(Class<? super T> type, Function<T[], T> invokerFactory) {
        this.type = type;
        this.invokerFactory = invokerFactory;
    }

    public void register(T listener) {
        // Null is accepted here, while Fabric API rejects it.
        this.listeners.add(listener);
    }

    @SuppressWarnings("unchecked")
    public T invoker() {
        return this.invokerFactory.apply(this.listeners.toArray((T[]) Array.newInstance(this.type, 0)));
    }
}
