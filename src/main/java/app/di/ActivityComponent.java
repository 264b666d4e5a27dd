package app.di;

public final class ActivityComponent implements p7.a_2, p7.e_2, r7.a_2 {
    public final ActivityComponent activityComponent = this;
    public final s7.c_2 providerInstance;
    public final SingletonComponent singletonComponent;

    public ActivityComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // The provider is wrapped once at construction, so it belongs to this activity component.
        this.providerInstance = s7.a_2.a(new NewInstanceProvider());
    }
}
