/*
 * Fragment-level component that keeps its parent activity component and the singleton component,
 * and answers view model factory requests by forwarding them to the activity.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public final class FragmentComponent implements ui.battery.FragmentComponent, app.settings.ComponentMarker, app.settings.ui.FragmentInjector, app.battery.ui.FragmentInjector, app.settings2.SettingsFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, dagger.hilt.android.components.FragmentComponent {
    public final SingletonComponent singletonComponent;
    public final ActivityComponentImpl activityComponent;

    public FragmentComponent(SingletonComponent singletonComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating means a fragment and its host activity resolve view models from the same set
        // of names and the same builder inputs.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }
}
