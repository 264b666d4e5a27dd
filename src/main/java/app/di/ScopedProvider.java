/*
 * Builds the app-wide services chosen by id: 0 gives AppPreferences, 1 the default
 * SharedPreferences and 2 a Room database, each made from the application object held by the
 * singleton component. SingletonComponent wraps every instance in DoubleCheck, so each id's get
 * body runs at most once per component.
 */
package app.di;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.room.Room;

import com.pn.batteryalarm.data.database.AppDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPreferences;

public final class ScopedProvider implements Provider {
    public final int id;
    public final SingletonComponent singletonComponent;

    public ScopedProvider(SingletonComponent singletonComponent, int i) {
        this.singletonComponent = singletonComponent;
        this.id = i;
    }

    @Override
    public final Object get() {
        int i = this.id;
        SingletonComponent singletonComponent = this.singletonComponent;
        if (i == 0) {
            BaseApplication application = (BaseApplication) singletonComponent.applicationContextModule.module;
            Preconditions.checkNotNullFromProvides(application);
            // AppPreferences.instance is a static field, so once filled it is returned by every
            // later call, including calls from another SingletonComponent.
            if (AppPreferences.instance == null) {
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
                AppPreferences.instance = new AppPreferences(defaultSharedPreferences);
            }
            AppPreferences appPreferences = AppPreferences.instance;
            Intrinsics.checkNotNull(appPreferences);
            return appPreferences;
        } else if (i != 1) {
            if (i == 2) {
                BaseApplication application = (BaseApplication) singletonComponent.applicationContextModule.module;
                Preconditions.checkNotNullFromProvides(application);
                // ProjectBase is the database name Room uses for its file; every id other than 0,
                // 1 and 2 throws below.
                return Room.databaseBuilder(application, AppDatabase.class, "ProjectBase").build();
            }
            throw new AssertionError(i);
        } else {
            BaseApplication application = (BaseApplication) singletonComponent.applicationContextModule.module;
            Preconditions.checkNotNullFromProvides(application);
            // Id 1 reads the same default preferences file that id 0 wraps in AppPreferences.
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
            Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
            return defaultSharedPreferences;
        }
    }
}
