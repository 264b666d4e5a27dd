package app.settings.ui;

/**
 * The injector of HistoryViewModelFactory: its Hilt base casts the fragment component to this type.
 */
public interface FragmentInjector {
}
