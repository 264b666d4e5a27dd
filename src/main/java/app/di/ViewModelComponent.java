package app.di;

import com.facebook.appevents.p_2;

public final class ViewModelComponent implements s6.ActivityInjector, app.preview.ui.ActivityInjector, A6.ActivityInjector, C6.ActivityInjector, D6.ActivityInjector, E6.ActivityInjector, host.ActivityInjector, H6.ActivityInjector, entry.ActivityInjector, o7.a_2, p7.g_2, r7.a_2 {
    public final ActivityComponent activityComponent;
    public final ViewModelComponent viewModelComponent = this;
    public final SingletonComponent singletonComponent;

    public ViewModelComponent(SingletonComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    // View model factory, keyed by the class names of the injectable view models.
    public final j1.g_2 a() {
        p_2.c(11, "expectedSize");
        L.d_2 builder = new L.d_2(11);
        builder.f("t6.l", Boolean.TRUE);
        builder.f("s6.d", Boolean.TRUE);
        builder.f("u6.f", Boolean.TRUE);
        builder.f("x6.b", Boolean.TRUE);
        builder.f("A6.k", Boolean.TRUE);
        builder.f("v6.j", Boolean.TRUE);
        builder.f("C6.j", Boolean.TRUE);
        builder.f("D6.d", Boolean.TRUE);
        builder.f("H6.g", Boolean.TRUE);
        builder.f("E6.l", Boolean.TRUE);
        builder.f("y6.j", Boolean.TRUE);
        // Each key is mapped to TRUE, so the map serves only as a set of class names.
        return new j1.g_2(8, new s7.b_2(builder.b()), new j1.g_2(6, this.singletonComponent, this.activityComponent));
    }
}
