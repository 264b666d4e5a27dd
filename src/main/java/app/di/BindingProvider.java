package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import common.ViewModelCommons;
import preferences.AppPreferences;
import repository.Repository;

public final class BindingProvider implements s7.c_2 {
    public final int id;
    public final DatabaseModule module;
    public final SingletonComponent singletonComponent;

    public BindingProvider(SingletonComponent singletonComponent, DatabaseModule databaseModule, int i) {
        this.singletonComponent = singletonComponent;
        this.module = databaseModule;
        this.id = i;
    }

    /**
     * id selects a view model, 0 to 10, in the same order as the fields in DatabaseModule; an
     * unknown id throws AssertionError.
     */
    @Override
    public final Object get() {
        int i = this.id;
        DatabaseModule databaseModule = this.module;
        SingletonComponent singletonComponent = this.singletonComponent;
        switch (i) {
            case 0:
                BaseApplication module = (BaseApplication) singletonComponent.module.module;
                G2.c_2.c(module);
                return new t6.l(module, (AppPreferences) singletonComponent.settingsProvider.get());
            case 1:
                return new s6.d_2((AppPreferences) singletonComponent.settingsProvider.get());
            case 2:
                BaseApplication module2 = (BaseApplication) singletonComponent.module.module;
                G2.c_2.c(module2);
                return new u6.f_2(module2, (SharedPreferences) singletonComponent.preferencesProvider.get());
            case 3:
                // Unlike the other cases, this one passes the Application obtained through v8.l.e
                // rather than the BaseApplication itself.
                Application application = v8.l.e((BaseApplication) singletonComponent.module.module);
                G2.c_2.c(application);
                return new x6.b_2(application, (AppPreferences) singletonComponent.settingsProvider.get());
            case 4:
                return new A6.k((AppPreferences) singletonComponent.settingsProvider.get());
            case 5:
                BaseApplication module3 = (BaseApplication) singletonComponent.module.module;
                G2.c_2.c(module3);
                return new v6.j_2(module3, (AppPreferences) singletonComponent.settingsProvider.get());
            case 6:
                BaseApplication module4 = (BaseApplication) singletonComponent.module.module;
                G2.c_2.c(module4);
                // Every call builds a new Repository, so each view model gets its own instance.
                Repository repository = databaseModule.buildRepository();
                ViewModelCommons viewModelCommons = new ViewModelCommons(repository);
                return new C6.j_2(module4, viewModelCommons);
            case 7:
                // The repository is built for its side effect of opening the database; the result
                // is discarded.
                databaseModule.buildRepository();
                return new D6.d_2();
            case 8:
                BaseApplication module5 = (BaseApplication) singletonComponent.module.module;
                G2.c_2.c(module5);
                return new H6.g_2(module5, (AppPreferences) singletonComponent.settingsProvider.get());
            case 9:
                ViewModelCommons viewModelCommons2 = new ViewModelCommons(databaseModule.buildRepository());
                return new E6.l(viewModelCommons2);
            case 10:
                BaseApplication module6 = (BaseApplication) singletonComponent.module.module;
                G2.c_2.c(module6);
                return new y6.j_2(module6, (AppPreferences) singletonComponent.settingsProvider.get());
            default:
                throw new AssertionError(i);
        }
    }
}
