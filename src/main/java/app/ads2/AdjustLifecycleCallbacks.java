package app.ads2;

import jvm.NullChecks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

/**
 * Forwards activity pause and resume to Adjust so it can track sessions; other lifecycle events
 * are only null-checked.
 */
public final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Throws if the platform passes a null activity.
        NullChecks.checkParameter(activity, "activity");
        // Nothing to do here
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        NullChecks.checkParameter(activity, "activity");
        // Nothing to do here
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        NullChecks.checkParameter(activity, "activity");
        // Each pause is paired with the resume below; dropping one leaves Adjust's session state
        // unbalanced.
        Adjust.onPause();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        NullChecks.checkParameter(activity, "activity");
        Adjust.onResume();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        NullChecks.checkParameter(activity, "activity");
        // Null checks also cover the bundle here.
        NullChecks.checkParameter(outState, "outState");
        // Nothing to do here
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        NullChecks.checkParameter(activity, "activity");
        // Nothing to do here
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        NullChecks.checkParameter(activity, "activity");
        // Nothing to do here
    }
}
