package app.di;

/**
 * Returns a new instance on every call; any caching comes from the wrapper applied by the caller.
 */
public final class NewInstanceProvider implements s7.c_2 {
    @Override
    public final Object get() {
        return new o7.g_2();
    }
}
