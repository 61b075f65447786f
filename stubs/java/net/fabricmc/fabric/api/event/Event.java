package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Stand-in for the Fabric API's event: its invoker calls every registered listener, in order. */
public final class Event<T> {

    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    /** {@code fanOut} makes, from the live list of listeners, the one listener that calls them all. */
    public Event(Function<List<T>, T> fanOut) {
        invoker = fanOut.apply(listeners);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }
}
