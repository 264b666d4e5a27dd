package app.state;

import app.tasks.EventRegistry;

import app.queue.BoundedQueue;

import app.recording.StateRecorder;

import app.holder.ListenerHolder;

import java.util.ArrayList;

/**
 * The events constructor builds a complete instance, while the ListenerHolder constructor sets
 * only listeners and leaves cache and buffer null.
 */
public final class SharedState {

    public volatile Object cache;
    public final Object listeners;
    public volatile Object buffer;

    public SharedState(EventRegistry events) {
        StateRecorder cacheImpl = new StateRecorder();
        BoundedQueue bufferImpl = new BoundedQueue(5);

        this.cache = cacheImpl;
        this.listeners = new ArrayList<>();
        this.buffer = bufferImpl;

        // Registration comes last so the listener never sees this instance before all three fields
        // are set.
        events.register(new StateListener(this));
    }

    public SharedState(ListenerHolder listeners) {
        this.listeners = listeners;
    }

}
