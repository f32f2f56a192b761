// Stand-in for a Controlify event: keeps its listeners for the host to invoke in order.
package dev.isxander.controlify.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class ControlifyEvent<T> {
    private final List<Consumer<T>> listeners = new ArrayList<>();

    public void register(Consumer<T> listener) {
        listeners.add(listener);
    }

    public void invoke(T event) {
        listeners.forEach(listener -> listener.accept(event));
    }

    public int listenerCount() {
        return listeners.size();
    }
}
