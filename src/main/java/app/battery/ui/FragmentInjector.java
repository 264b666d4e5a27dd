package app.battery.ui;

/**
 * The injector of AlertViewModelFactory: its Hilt base casts the fragment component to this type.
 */
public interface FragmentInjector {
}
