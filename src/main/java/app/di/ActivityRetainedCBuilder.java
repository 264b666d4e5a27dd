/*
 * Creates the activity-retained component that sits under the singleton component. It holds only
 * the singleton component, and each build call returns a fresh retained component.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component (ActivityRetainedComponentImpl) under the singleton component.
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonComponent singletonComponent;

    public ActivityRetainedCBuilder(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}
