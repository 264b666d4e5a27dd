/*
 * Owns a fixed pool of four worker threads for disk I/O. It also offers a helper that makes a
 * Handler whose messages skip synchronization barriers, using the public API on Android 9 and
 * later and a reflective path before that.
 */
package app.core;

import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.ThreadFactory;

import java.util.concurrent.atomic.AtomicInteger;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor extends TaskExecutor {

    public volatile Handler handler;
    public final Object lock = new Object();
    public final ExecutorService executor;

    public DefaultTaskExecutor() {
        // Four threads, named arch_disk_io_0 through arch_disk_io_3 in creation order; a thread
        // that replaces a dead one takes the next number, e.g. arch_disk_io_4.
        int threadCount = 4;
        final ThreadFactory threadFactory = new ThreadFactory() {
            private static final String THREAD_NAME_STEM = "arch_disk_io_";

            private final AtomicInteger mThreadId = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r);
                t.setName(THREAD_NAME_STEM + mThreadId.getAndIncrement());
                return t;
            }
        };
        this.executor = Executors.newFixedThreadPool(threadCount, threadFactory);
    }

    public static Handler createAsync(Looper looper) {
        Handler newHandler;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            newHandler = Handler.createAsync(looper);
            return newHandler;
        }
        try {
            // Hidden (Looper, Callback, boolean async) constructor on older platforms
            Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
            Constructor constructor = Handler.class.getDeclaredConstructor(parameterTypes);
            Object[] initargs = {looper, null, Boolean.TRUE};
            // The true argument makes messages asynchronous, matching what Handler.createAsync
            // gives on newer releases.
            return (Handler) constructor.newInstance(initargs);
        } catch (IllegalAccessException ignored) {
            // Each of the four caught reflection failures falls back to an ordinary synchronous
            // Handler on the same looper.
            return new Handler(looper);
        } catch (InstantiationException ignored) {
            return new Handler(looper);
        } catch (NoSuchMethodException ignored) {
            return new Handler(looper);
        } catch (InvocationTargetException ignored) {
            return new Handler(looper);
        }
    }
}
