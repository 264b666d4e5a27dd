/*
 * Delays a follow-up task by three seconds whenever the system UI visibility value drops to zero;
 * mode chooses which task runs.
 */
package app.ui3;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ui.StartupTask;

import com.pn.batteryalarm.component.main.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    /**
     * Mode 0 posts HideNavigationRunnable and needs a BaseActivity owner. Any other value posts
     * StartupTask and needs a MainActivity owner. A mismatched owner makes the cast throw.
     */
    public final int mode;
    public final AppCompatActivity owner;
    public SystemUiVisibilityListener(AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        switch (mode) {
            case 0:
                // Zero means no system UI flags are set. Each such change posts its own delayed
                // task on the main thread, and earlier posts are not cancelled.
                if (visibility == 0) {
                    new Handler(Looper.getMainLooper()).postDelayed(new HideNavigationRunnable((BaseActivity) owner), 3000L);
                }
                break;
            default:
                if (visibility == 0) {
                    new Handler(Looper.getMainLooper()).postDelayed(new StartupTask((MainActivity) owner, 1), 3000L);
                }
                break;
        }
    }
}
