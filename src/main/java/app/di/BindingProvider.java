/*
 * Creates one view model per request, choosing it by the numeric id fixed at construction. Most
 * cases pair the application object held by the singleton component with the shared AppPreferences
 * from its settings provider. One case takes only the preferences, and one takes a repository
 * obtained from the view model component. Nothing is cached here, so each get returns a new
 * instance.
 */
package app.di;

import android.app.Application;

import app.battery.ui.BatteryViewModel;
import app.listeners.ChargingAnimationSettings;

import dagger.hilt.android.internal.Contexts;
import dagger.internal.Preconditions;

import data.AppRepository;

import javax.inject.Provider;

import language.LanguageViewModel;

import prefs.AppPreferences;

import ringtone.MusicSelectionViewModel;

import ui.battery.BatteryAlertViewModel;

public final class BindingProvider implements Provider {
    public final int id;
    public final ViewModelComponentImpl viewModelComponent;
    public final SingletonComponent singletonComponent;

    public BindingProvider(SingletonComponent singletonComponent, ViewModelComponentImpl viewModelComponent, int i) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = i;
    }

    /**
     * id selects a view model, 0 to 10, in the same order as the fields in ViewModelComponentImpl; an
     * unknown id throws AssertionError.
     */
    @Override
    public final Object get() {
        int i = this.id;
        ViewModelComponentImpl viewModelComponent = this.viewModelComponent;
        SingletonComponent singletonComponent = this.singletonComponent;
        // Only ids 0, 3, 4, 5, 6, 8 and 10 have cases; any other id, such as 1 or 7, falls to the
        // default and throws.
        switch (i) {
            case 0:
                BaseApplication module = (BaseApplication) singletonComponent.applicationContextModule.module;
                // Fails fast if the singleton component holds no application object, rather than
                // passing null into the view model.
                Preconditions.checkNotNullFromProvides(module);
                // settingsProvider is wrapped in DoubleCheck in SingletonComponent, so every view
                // model built here receives the same AppPreferences object.
                return new BatteryAlertViewModel(module, (AppPreferences) singletonComponent.settingsProvider.get());
            case 3:
                // Unlike the other cases, this one passes the Application obtained through Contexts
                // rather than the BaseApplication itself.
                Application application = Contexts.getApplication((BaseApplication) singletonComponent.applicationContextModule.module);
                Preconditions.checkNotNullFromProvides(application);
                return new BatteryViewModel(application, (AppPreferences) singletonComponent.settingsProvider.get());
            case 4:
                // This view model gets only the preferences and no application object.
                return new ChargingAnimationSettings((AppPreferences) singletonComponent.settingsProvider.get());
            case 5:
                BaseApplication module3 = (BaseApplication) singletonComponent.applicationContextModule.module;
                Preconditions.checkNotNullFromProvides(module3);
                return new app.settings.ui.SettingsViewModel(module3, (AppPreferences) singletonComponent.settingsProvider.get());
            case 6:
                BaseApplication module4 = (BaseApplication) singletonComponent.applicationContextModule.module;
                Preconditions.checkNotNullFromProvides(module4);
                // The repository is obtained from the view model component rather than from the
                // singleton component's providers.
                AppRepository repository = viewModelComponent.buildRepository();
                return new LanguageViewModel(module4, repository);
            case 8:
                BaseApplication module5 = (BaseApplication) singletonComponent.applicationContextModule.module;
                Preconditions.checkNotNullFromProvides(module5);
                return new MusicSelectionViewModel(module5, (AppPreferences) singletonComponent.settingsProvider.get());
            case 10:
                BaseApplication module6 = (BaseApplication) singletonComponent.applicationContextModule.module;
                Preconditions.checkNotNullFromProvides(module6);
                // Same dependencies as case 5 but a different class: the two SettingsViewModel
                // types share a simple name and are told apart by package.
                return new app.settings2.SettingsViewModel(module6, (AppPreferences) singletonComponent.settingsProvider.get());
            default:
                throw new AssertionError(i);
        }
    }
}
