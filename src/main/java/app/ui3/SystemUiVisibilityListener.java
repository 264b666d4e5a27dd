package app.ui3;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ui.StartupTask;

import com.pn.batteryalarm.component.main.MainActivity;
import com.vungle.ads.internal.load.c_2;

import j.f_2;

/**
 * The mode sets the cast of the owner. With 0 it must be a BaseActivity, with any other value a
 * MainActivity, or the first change throws ClassCastException.
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final int mode;
    public final f_2 owner;
    public SystemUiVisibilityListener(f_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        switch (mode) {
            case 0:
                // Zero means no system UI flags are set. The task is posted on the main looper and
                // runs 3000 ms later.
                if (visibility == 0) {
                    new Handler(Looper.getMainLooper()).postDelayed(new c_2((BaseActivity) owner, 12), 3000L);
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
