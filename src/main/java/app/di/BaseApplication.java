package app.di;

import android.app.Application;

import com.pn.batteryalarm.App;

import preferences.AppPreferences;

/**
 * Builds the component graph lazily on first use through componentProvider.
 */
public abstract class BaseApplication extends Application implements r7.b_2 {
    public final p7.f_2 componentProvider = new p7.f_2(new g0.a_2(this, 10));
    public boolean injected = false;

    @Override
    public final Object b() {
        return this.componentProvider.b();
    }

    @Override
    public void onCreate() {
        // The flag keeps injection to a single run even if onCreate is called more than once.
        if (!this.injected) {
            this.injected = true;
            ((App) this).spManager = (AppPreferences) ((SingletonComponent) ((ApplicationInjector) this.componentProvider.b())).settingsProvider.get();
        }
        super.onCreate();
    }
}
