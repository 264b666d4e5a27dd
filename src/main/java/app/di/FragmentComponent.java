package app.di;

public final class FragmentComponent implements ui.battery.FragmentInjector, u6.FragmentInjector, v6.FragmentInjector, page.FragmentInjector, x6.FragmentInjector, app.settings2.FragmentInjector, panel.FragmentInjector, o7.b_2, r7.a_2 {
    public final SingletonComponent singletonComponent;
    public final ViewModelComponent viewModelComponent;

    /**
     * Holds both parents so fragments can reach singleton and view model bindings.
     */
    public FragmentComponent(SingletonComponent singletonComponent, ViewModelComponent viewModelComponent) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
    }
}
