/*
 * Holds a breadcrumb source, an analytics event logger and a listener container that are shared
 * across threads. The events constructor starts with disabled and unavailable implementations and
 * registers a StateListener on the deferred events, which receives this instance. The two volatile
 * fields can be reassigned after construction, and volatile makes each new value visible to other
 * threads.
 */
package app.state;

import com.google.firebase.inject.Deferred;

import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;

import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import app.holder.ListenerHolder;

import java.util.ArrayList;

/**
 * The events constructor builds a complete instance, while the ListenerHolder constructor sets
 * only listeners and leaves breadcrumbSource and analyticsEventLogger null.
 */
public final class SharedState {

    public volatile Object breadcrumbSource;
    public final Object listeners;
    public volatile Object analyticsEventLogger;

    public SharedState(Deferred events) {
        DisabledBreadcrumbSource breadcrumbSourceImpl = new DisabledBreadcrumbSource();
        UnavailableAnalyticsEventLogger analyticsEventLoggerImpl = new UnavailableAnalyticsEventLogger();

        this.breadcrumbSource = breadcrumbSourceImpl;
        this.listeners = new ArrayList<>();
        this.analyticsEventLogger = analyticsEventLoggerImpl;

        // The listener is registered last, after every field is set, so it never sees a partly
        // built instance even if the callback runs during this call.
        events.whenAvailable(new StateListener(this));
    }

    public SharedState(ListenerHolder listeners) {
        this.listeners = listeners;
    }

}
