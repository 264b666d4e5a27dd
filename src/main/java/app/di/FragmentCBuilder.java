/*
 * Collects the fragment for one fragment component, then builds it under the given activity
 * component and the singleton component. fragment must be set before build.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the fragment component for one fragment of an activity.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonComponent singletonComponent;
    public final ActivityComponentImpl activityComponent;
    public Fragment fragment;

    public FragmentCBuilder(SingletonComponent singletonComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
        // Rejects a null fragment immediately with a NullPointerException.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public dagger.hilt.android.components.FragmentComponent build() {
        // Throws IllegalStateException naming Fragment if fragment() was not called. Only the two
        // parent components reach the new component.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponent(singletonComponent, activityComponent);
    }
}
