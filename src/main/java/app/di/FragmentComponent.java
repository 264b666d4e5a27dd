package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public final class FragmentComponent implements ui.battery.FragmentComponent, app.settings.ComponentMarker, app.settings.ui.FragmentInjector, app.battery.ui.FragmentInjector, app.settings2.SettingsFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, dagger.hilt.android.components.FragmentComponent {
    public final SingletonComponent singletonComponent;
    public final ViewModelComponent viewModelComponent;

    /**
     * Holds both parents so fragments can reach singleton and view model bindings.
     */
    public FragmentComponent(SingletonComponent singletonComponent, ViewModelComponent viewModelComponent) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.viewModelComponent.getHiltInternalFactoryFactory();
    }
}
