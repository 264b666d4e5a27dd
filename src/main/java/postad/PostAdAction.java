package postad;

import android.app.Activity;

/**
 * The step that may follow a closed in-app interstitial. isEnabled turns it on; isPending holds
 * while one is waiting to run, and running it (or any close) clears that.
 */
public final class PostAdAction {
    public static boolean isEnabled;
    public static boolean isPending;

    private PostAdAction() {
    }

    public static boolean shouldRun(Activity activity) {
        return isPending && !activity.isFinishing();
    }

    public static void run(Activity activity) {
        isPending = false;
    }
}
