/*
 * Serves as the per-activity component, handing activities the view model factory and building
 * fragment components. Both paths pass along the shared singleton component. The view model
 * factory pairs the view model names with a builder made from the singleton and activity-retained
 * components rather than from this instance. Fragment components are built with this instance as
 * their parent.
 */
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

public final class ActivityComponentImpl implements DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, dagger.hilt.android.components.ActivityComponent {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent = this;
    public final SingletonComponent singletonComponent;

    /**
     * Stores the parents this component reads from; both are passed on unchanged to the builders
     * below.
     */
    public ActivityComponentImpl(SingletonComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    // View model factory, keyed by the class names of the injectable view models.
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Sized for the seven names added below; the two SettingsViewModel classes live in
        // different packages, so their fully qualified names stay distinct and the set keeps all
        // seven.
        SetBuilder builder = SetBuilder.newSetBuilder(7);
        builder.add(BatteryAlertViewModel.class.getName());
        builder.add(BatteryViewModel.class.getName());
        builder.add(ChargingAnimationSettings.class.getName());
        builder.add(app.settings.ui.SettingsViewModel.class.getName());
        builder.add(LanguageViewModel.class.getName());
        builder.add(MusicSelectionViewModel.class.getName());
        builder.add(app.settings2.SettingsViewModel.class.getName());
        // The set only names the view models; ViewModelComponentImpl.getHiltViewModelMap builds them.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(builder.build(), new ViewModelCBuilder(this.singletonComponent, this.activityRetainedComponent));
    }

    @Override
    public final FragmentCBuilder fragmentComponentBuilder() {
        // Passing this lets each fragment component reach the activity's view model factory,
        // because FragmentComponent delegates to it.
        return new FragmentCBuilder(this.singletonComponent, this);
    }
}
