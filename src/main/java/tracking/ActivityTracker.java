package tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.pn.batteryalarm.App;

import java.lang.ref.WeakReference;

/**
 * Keeps track of the activity the user is on and of how many activities are started (more than
 * none means the app is in the foreground). App registers it before itself, so it sees each
 * lifecycle callback first.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * A weak reference, so remembering the current activity does not keep a destroyed one alive.
     */
    public static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    public static int startedCount;

    public final App app;

    public ActivityTracker(App app) {
        this.app = app;
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public static boolean isInForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Set on create as well as on resume, so an activity counts as current before it is shown.
        currentActivity = new WeakReference<>(activity);
        Log.d("ActivityTracker", "created: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at zero so a stop without a matching start cannot drive the count negative.
        startedCount = Math.max(0, startedCount - 1);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only if the destroyed activity is still current; destroying an older one keeps
        // the newer one.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }
}
