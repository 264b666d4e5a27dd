/*
 * Thread factory whose threads all share one name and the same daemon flag.
 */
package app.thread;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;
    public NamedDaemonThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Fails on a null name before any thread is made. Every thread gets the same name, so
        // names do not tell threads apart.
        Intrinsics.checkNotNullParameter(this.name, "$name");
        Thread thread = new Thread(runnable, this.name);
        thread.setDaemon(daemon);
        return thread;
    }
}
