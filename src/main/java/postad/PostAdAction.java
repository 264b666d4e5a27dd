package postad;

import android.app.Activity;

/**
 * The step that may follow a closed in-app interstitial. isEnabled holds from a home row's tap
 * until its action has run (further taps do nothing meanwhile); isPending holds while that action
 * is waiting to run, and running it (or any close) clears that.
 */
public final class PostAdAction {
    public static boolean isEnabled;
    public static boolean isPending;

    private PostAdAction() {
    }

    public static boolean shouldRun(Activity activity) {
        // A finishing activity never runs the action, and isPending stays set.
        return isPending && !activity.isFinishing();
    }

    public static void run(Activity activity) {
        // Only isPending is cleared here; isEnabled is left as it is.
        isPending = false;
    }
}
