package app.di;

/**
 * The application's injector: BaseApplication casts the singleton component to it before reading
 * the preferences for App.
 */
public interface ApplicationInjector {
}
