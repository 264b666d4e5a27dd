/*
 * View-model component that gives Hilt's view-model factory a map from view-model class name to
 * provider. Its constructor creates eleven BindingProviders, each sharing the singleton component
 * and this component and differing only in the index passed. getHiltViewModelMap exposes seven of
 * them under fully qualified class names; the assisted map is always empty. buildRepository reads
 * the database from the singleton component before it makes a repository. Adding a view model
 * means adding a provider with a new index and an entry in the map, with the capacity adjusted to
 * match.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.battery.ui.BatteryViewModel;
import app.listeners.ChargingAnimationSettings;

import com.pn.batteryalarm.data.database.AppDatabase;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.MapBuilder;

import data.AppRepository;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import language.LanguageViewModel;

import ringtone.MusicSelectionViewModel;

import ui.battery.BatteryAlertViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelComponentImpl implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {
    /**
     * Eleven providers, each given a distinct index from 0 to 10 in declaration order.
     */
    public final BindingProvider batteryAlertViewModelProvider;
    public final SingletonComponent singletonComponent;
    public final BindingProvider s6ViewModelProvider;
    public final BindingProvider u6ViewModelProvider;
    public final BindingProvider x6ViewModelProvider;
    public final BindingProvider a6ViewModelProvider;
    public final BindingProvider v6ViewModelProvider;
    public final BindingProvider c6ViewModelProvider;
    public final BindingProvider d6ViewModelProvider;
    public final BindingProvider h6ViewModelProvider;
    public final BindingProvider e6ViewModelProvider;
    public final BindingProvider y6ViewModelProvider;

    public ViewModelComponentImpl(SingletonComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        // this escapes before the constructor ends, so the providers must not be asked for a value
        // until construction completes.
        this.batteryAlertViewModelProvider = new BindingProvider(singletonComponent, this, 0);
        this.s6ViewModelProvider = new BindingProvider(singletonComponent, this, 1);
        this.u6ViewModelProvider = new BindingProvider(singletonComponent, this, 2);
        this.x6ViewModelProvider = new BindingProvider(singletonComponent, this, 3);
        this.a6ViewModelProvider = new BindingProvider(singletonComponent, this, 4);
        this.v6ViewModelProvider = new BindingProvider(singletonComponent, this, 5);
        this.c6ViewModelProvider = new BindingProvider(singletonComponent, this, 6);
        this.d6ViewModelProvider = new BindingProvider(singletonComponent, this, 7);
        this.h6ViewModelProvider = new BindingProvider(singletonComponent, this, 8);
        this.e6ViewModelProvider = new BindingProvider(singletonComponent, this, 9);
        this.y6ViewModelProvider = new BindingProvider(singletonComponent, this, 10);
    }

    /**
     * Ensures the database exists before a repository is made; the repository is new on every
     * call.
     */
    public final AppRepository buildRepository() {
        // Throws, naming appDatabase, if the provider yields null. The database itself is not
        // passed on to the repository.
        Intrinsics.checkNotNullParameter((AppDatabase) this.singletonComponent.databaseProvider.get(), "appDatabase");
        return new AppRepository();
    }

    /**
     * The view models Hilt may build, keyed by class name; the keys match the set in
     * ActivityComponentImpl.getHiltInternalFactoryFactory.
     */
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Sized for exactly the seven entries put below; adding a view model means raising this
        // number too.
        MapBuilder builder = MapBuilder.newMapBuilder(7);
        builder.put(BatteryAlertViewModel.class.getName(), this.batteryAlertViewModelProvider);
        // x6ViewModelProvider is registered under BatteryViewModel, so a view model's provider
        // name does not reveal which class it serves.
        builder.put(BatteryViewModel.class.getName(), this.x6ViewModelProvider);
        builder.put(ChargingAnimationSettings.class.getName(), this.a6ViewModelProvider);
        // Two different classes are called SettingsViewModel; because the keys are fully qualified
        // names, their entries do not collide.
        builder.put(app.settings.ui.SettingsViewModel.class.getName(), this.v6ViewModelProvider);
        builder.put(LanguageViewModel.class.getName(), this.c6ViewModelProvider);
        builder.put(MusicSelectionViewModel.class.getName(), this.h6ViewModelProvider);
        builder.put(app.settings2.SettingsViewModel.class.getName(), this.y6ViewModelProvider);
        return builder.build();
    }

    /**
     * No view model here takes assisted arguments.
     */
    @Override
    public final Map<String, Object> getHiltViewModelAssistedMap() {
        // Returns an immutable empty map, so callers cannot add entries to it.
        return Collections.emptyMap();
    }
}
