/*
 * Supplies a process-wide TaskExecutor singleton and a static Executor that forwards each command
 * to its disk I/O path.
 */
package app.core;

import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.Executor;

/**
 * Process-wide holder; ioThreadExecutor is built once at class load, instance lazily on first
 * getInstance.
 */
public final class AppComponents extends TaskExecutor {

    public static final Executor ioThreadExecutor;
    public static volatile AppComponents instance;
    public final DefaultTaskExecutor defaultTaskExecutor;

    static {
        // The lambda resolves getInstance on every execute, so loading the class does not create
        // the singleton.
        ioThreadExecutor = command -> getInstance().executeOnDiskIO(command);
    }

    public AppComponents() {
        this.defaultTaskExecutor = new DefaultTaskExecutor();
    }

    public static AppComponents getInstance() {
        // Fast path without locking; volatile makes a fully built instance visible to other
        // threads.
        if (instance != null) {
            return instance;
        }
        synchronized (AppComponents.class) {
            if (instance == null) {
                instance = new AppComponents();
            }
        }
        return instance;
    }
}
