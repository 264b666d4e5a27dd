package app.state;

import com.google.firebase.inject.Deferred;

import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;

import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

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

    public SharedState(Deferred events) {
        DisabledBreadcrumbSource cacheImpl = new DisabledBreadcrumbSource();
        UnavailableAnalyticsEventLogger bufferImpl = new UnavailableAnalyticsEventLogger();

        this.cache = cacheImpl;
        this.listeners = new ArrayList<>();
        this.buffer = bufferImpl;

        // Registration comes last so the listener never sees this instance before all three fields
        // are set.
        events.whenAvailable(new StateListener(this));
    }

    public SharedState(ListenerHolder listeners) {
        this.listeners = listeners;
    }

}
