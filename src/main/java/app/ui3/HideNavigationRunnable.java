package app.ui3;

import android.os.Build;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Hides the navigation bar of a base screen again, 3 s after the system showed it.
 */
public final class HideNavigationRunnable implements Runnable {
    public final BaseActivity activity;

    public HideNavigationRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WindowInsetsControllerCompat insetsController;
        // From API 30 the controller comes from the decor view and may be null; below that it
        // wraps the window and the binding root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insetsController = ViewCompat.getWindowInsetsController(activity.getWindow().getDecorView());
        } else {
            insetsController = new WindowInsetsControllerCompat(activity.getWindow(), activity.getBinding().getRoot());
        }
        // On API 30 and up the decor view can yield no controller; then nothing is hidden on this
        // run.
        if (insetsController != null) {
            insetsController.hide(2);
        }
    }
}
