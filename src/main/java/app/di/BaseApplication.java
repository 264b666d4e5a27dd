/*
 * Lazily creates the app-wide singleton component and, on the first onCreate, fills the App
 * subclass's spManager from the component's settings provider before the platform onCreate runs.
 */
package app.di;

import android.app.Application;

import com.pn.batteryalarm.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import prefs.AppPreferences;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {
    // The supplier builds the singleton component, its application-context module holding this.
    public final ApplicationComponentManager componentProvider = new ApplicationComponentManager(() -> new SingletonComponent(new InstanceFactory(this, 1)));
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentProvider.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate from injecting again; the cast to App requires the
        // concrete application to be that class.
        if (!this.injected) {
            this.injected = true;
            ((App) this).spManager = (AppPreferences) ((SingletonComponent) ((ApplicationInjector) this.componentProvider.generatedComponent())).settingsProvider.get();
        }
        super.onCreate();
    }
}
