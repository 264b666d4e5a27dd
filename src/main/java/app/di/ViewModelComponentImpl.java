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

/**
 * The id given to each provider selects its branch in BindingProvider.get, so the order of ids
 * must stay in step with that switch.
 */
public final class ViewModelComponentImpl implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {
    public final BindingProvider batteryAlertViewModelProvider;
    public final SingletonComponent singletonComponent;
    public final BindingProvider unboundProvider1;
    public final BindingProvider unboundProvider2;
    public final BindingProvider batteryViewModelProvider;
    public final BindingProvider chargingAnimationSettingsProvider;
    public final BindingProvider settingsViewModelProvider;
    public final BindingProvider languageViewModelProvider;
    public final BindingProvider unboundProvider7;
    public final BindingProvider musicSelectionViewModelProvider;
    public final BindingProvider unboundProvider9;
    public final BindingProvider settingsItemsViewModelProvider;

    public ViewModelComponentImpl(SingletonComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.batteryAlertViewModelProvider = new BindingProvider(singletonComponent, this, 0);
        this.unboundProvider1 = new BindingProvider(singletonComponent, this, 1);
        this.unboundProvider2 = new BindingProvider(singletonComponent, this, 2);
        this.batteryViewModelProvider = new BindingProvider(singletonComponent, this, 3);
        this.chargingAnimationSettingsProvider = new BindingProvider(singletonComponent, this, 4);
        this.settingsViewModelProvider = new BindingProvider(singletonComponent, this, 5);
        this.languageViewModelProvider = new BindingProvider(singletonComponent, this, 6);
        this.unboundProvider7 = new BindingProvider(singletonComponent, this, 7);
        this.musicSelectionViewModelProvider = new BindingProvider(singletonComponent, this, 8);
        this.unboundProvider9 = new BindingProvider(singletonComponent, this, 9);
        this.settingsItemsViewModelProvider = new BindingProvider(singletonComponent, this, 10);
    }

    /**
     * Ensures the database exists before a repository is made; the repository is new on every
     * call.
     */
    public final AppRepository buildRepository() {
        Intrinsics.checkNotNullParameter((AppDatabase) this.singletonComponent.databaseProvider.get(), "appDatabase");
        return new AppRepository();
    }

    /**
     * The view models Hilt may build, keyed by class name; the keys match the set in
     * ActivityComponentImpl.getHiltInternalFactoryFactory.
     */
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        MapBuilder builder = MapBuilder.newMapBuilder(7);
        builder.put(BatteryAlertViewModel.class.getName(), this.batteryAlertViewModelProvider);
        builder.put(BatteryViewModel.class.getName(), this.batteryViewModelProvider);
        builder.put(ChargingAnimationSettings.class.getName(), this.chargingAnimationSettingsProvider);
        builder.put(app.settings.ui.SettingsViewModel.class.getName(), this.settingsViewModelProvider);
        builder.put(LanguageViewModel.class.getName(), this.languageViewModelProvider);
        builder.put(MusicSelectionViewModel.class.getName(), this.musicSelectionViewModelProvider);
        builder.put(app.settings2.SettingsViewModel.class.getName(), this.settingsItemsViewModelProvider);
        return builder.build();
    }

    /**
     * No view model here takes assisted arguments.
     */
    @Override
    public final Map<String, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
