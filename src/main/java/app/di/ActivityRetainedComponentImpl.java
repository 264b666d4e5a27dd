/*
 * Activity-retained component that hands out activity component builders and one shared retained
 * lifecycle. Every builder it creates receives the same singleton component and this component
 * itself. The lifecycle is held behind a double-checked provider, so all callers of this component
 * see one lifecycle instance.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponentImpl implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent, ActivityRetainedComponent {
    /**
     * Self-reference handed to each activity component builder, tying every activity component to
     * this retained scope.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent = this;
    public final Provider retainedLifecycleProvider;
    public final SingletonComponent singletonComponent;

    public ActivityRetainedComponentImpl(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // DoubleCheck makes the first get create the lifecycle through NewInstanceProvider; every
        // later get on this component returns that same instance.
        this.retainedLifecycleProvider = DoubleCheck.provider(new NewInstanceProvider());
    }

    @Override
    public ActivityCBuilder activityComponentBuilder() {
        // Returns a new builder on every call, while all of them share this component's parents.
        return new ActivityCBuilder(singletonComponent, activityRetainedComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast relies on the provider producing an ActivityRetainedLifecycle; anything else
        // fails here with ClassCastException.
        return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
    }
}
