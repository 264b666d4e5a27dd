package app.di;

import com.pn.batteryalarm.data.database.AppDatabase;

import collection.BoundedQueue;
import repository.Repository;

/**
 * The id given to each provider selects its branch in BindingProvider.get, so the order of ids
 * must stay in step with that switch.
 */
public final class DatabaseModule implements o7.e_2, r7.a_2 {
    public final BindingProvider databaseProvider;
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

    public DatabaseModule(SingletonComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.databaseProvider = new BindingProvider(singletonComponent, this, 0);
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
     * Ensures the database exists before a repository is made; the repository itself is given a
     * new BoundedQueue of capacity 12 and the value 6.
     */
    public final Repository buildRepository() {
        J7.l.f((AppDatabase) this.singletonComponent.databaseProvider.get(), "appDatabase");
        return new Repository(new BoundedQueue(12), 6);
    }
}
