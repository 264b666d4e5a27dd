package app.settings.ui;

/**
 * The injector of HomeFragment: its Hilt base casts the fragment component to this type.
 */
public interface FragmentInjector {
}
