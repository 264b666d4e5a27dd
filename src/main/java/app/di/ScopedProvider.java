package app.di;

import android.content.SharedPreferences;

import com.pn.batteryalarm.data.database.AppDatabase;

import preferences.AppPreferences;

public final class ScopedProvider implements s7.c_2 {
    public final int id;
    public final SingletonComponent singletonComponent;

    public ScopedProvider(SingletonComponent singletonComponent, int i) {
        this.singletonComponent = singletonComponent;
        this.id = i;
    }

    /**
     * id 0 gives AppPreferences, 1 the default SharedPreferences, 2 the Room database named
     * "ProjectBase"; any other id is a wiring error.
     */
    @Override
    public final Object get() {
        int i = this.id;
        SingletonComponent singletonComponent = this.singletonComponent;
        if (i == 0) {
            BaseApplication module = (BaseApplication) singletonComponent.module.module;
            G2.c_2.c(module);
            // AppPreferences.instance is shared across the process, so it is created only the
            // first time and reused after that.
            if (AppPreferences.instance == null) {
                SharedPreferences defaultSharedPreferences = android.support.v4.media.session.a_2.l(module);
                J7.l.e(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
                AppPreferences.instance = new AppPreferences(defaultSharedPreferences);
            }
            AppPreferences appPreferences = AppPreferences.instance;
            J7.l.c(appPreferences);
            return appPreferences;
        } else if (i != 1) {
            if (i == 2) {
                BaseApplication module2 = (BaseApplication) singletonComponent.module.module;
                G2.c_2.c(module2);
                // A new database is built on each call, so callers should reach it through the
                // wrapped provider rather than this class directly.
                return (AppDatabase) com.facebook.appevents.g_2.O(module2, AppDatabase.class, "ProjectBase").b();
            }
            throw new AssertionError(i);
        } else {
            BaseApplication module3 = (BaseApplication) singletonComponent.module.module;
            G2.c_2.c(module3);
            SharedPreferences defaultSharedPreferences2 = android.support.v4.media.session.a_2.l(module3);
            J7.l.e(defaultSharedPreferences2, "getDefaultSharedPreferences(...)");
            return defaultSharedPreferences2;
        }
    }
}
