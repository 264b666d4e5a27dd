package app.di;

public final class SingletonComponent implements ApplicationInjector, m7.a_2, p7.c_2, p7.h_2, r7.a_2 {
    public final s7.c_2 databaseProvider;
    public final SingletonComponent self = this;
    public final InstanceFactory module;
    public final s7.c_2 preferencesProvider;
    public final s7.c_2 settingsProvider;

    /**
     * Provider ids 0 to 2 must match the branches in ScopedProvider.get; each provider is wrapped
     * once so its value is shared by all callers.
     */
    public SingletonComponent(InstanceFactory instanceFactory) {
        this.module = instanceFactory;
        this.settingsProvider = s7.a_2.a(new ScopedProvider(this, 0));
        this.preferencesProvider = s7.a_2.a(new ScopedProvider(this, 1));
        this.databaseProvider = s7.a_2.a(new ScopedProvider(this, 2));
    }
}
