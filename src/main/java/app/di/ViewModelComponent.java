package app.di;

import app.battery.ui.BatteryViewModel;
import app.listeners.ChargingAnimationSettings;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.SetBuilder;

import language.LanguageViewModel;

import ringtone.MusicSelectionViewModel;

import ui.battery.BatteryAlertViewModel;

public final class ViewModelComponent implements DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, dagger.hilt.android.components.ActivityComponent {
    public final ActivityComponent activityComponent;
    public final ViewModelComponent viewModelComponent = this;
    public final SingletonComponent singletonComponent;

    public ViewModelComponent(SingletonComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    // View model factory, keyed by the class names of the injectable view models.
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        SetBuilder builder = SetBuilder.newSetBuilder(7);
        builder.add(BatteryAlertViewModel.class.getName());
        builder.add(BatteryViewModel.class.getName());
        builder.add(ChargingAnimationSettings.class.getName());
        builder.add(app.settings.ui.SettingsViewModel.class.getName());
        builder.add(LanguageViewModel.class.getName());
        builder.add(MusicSelectionViewModel.class.getName());
        builder.add(app.settings2.SettingsViewModel.class.getName());
        // The set only names the view models; DatabaseModule.getHiltViewModelMap builds them.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(builder.build(), new ViewModelCBuilder(this.singletonComponent, this.activityComponent));
    }

    @Override
    public final FragmentCBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(this.singletonComponent, this);
    }
}
