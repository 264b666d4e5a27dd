/*
 * Serves as the root component. It holds the application object and three lazily created,
 * once-per-component providers for preferences, default SharedPreferences and the Room database.
 * It also builds the activity-retained and service components with itself as their parent.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

public final class SingletonComponent implements ApplicationInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, dagger.hilt.components.SingletonComponent {
    public final Provider databaseProvider;
    public final SingletonComponent self = this;
    public final InstanceFactory applicationContextModule;
    public final Provider preferencesProvider;
    public final Provider settingsProvider;

    public SingletonComponent(InstanceFactory instanceFactory) {
        this.applicationContextModule = instanceFactory;
        // DoubleCheck makes each ScopedProvider run once and cache its result; field order here
        // does not matter because ScopedProvider reads applicationContextModule only when get is
        // called.
        this.settingsProvider = DoubleCheck.provider(new ScopedProvider(this, 0));
        this.preferencesProvider = DoubleCheck.provider(new ScopedProvider(this, 1));
        this.databaseProvider = DoubleCheck.provider(new ScopedProvider(this, 2));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set supplies no value for this flag, leaving Hilt's default behaviour in place.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedCBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceCBuilder serviceComponentBuilder() {
        return new ServiceCBuilder(this);
    }
}
