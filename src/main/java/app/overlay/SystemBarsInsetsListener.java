/*
 * Makes the service's overlay view full screen whenever insets are applied. On Android 11 and
 * later it hides the system and navigation bars through the view's WindowInsetsController, lets a
 * swipe reveal them briefly, clears padding and logs the navigation bar's bottom inset. Older
 * versions set legacy system-UI visibility flags instead.
 */
package app.overlay;

import kotlin.jvm.internal.Intrinsics;


import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.pn.batteryalarm.services.ChargingDetectionService;

public final class SystemBarsInsetsListener implements View.OnApplyWindowInsetsListener {
    public final ChargingDetectionService service;

    public SystemBarsInsetsListener(ChargingDetectionService service) {
        this.service = service;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(insets, "insets");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = view.getWindowInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.systemBars() | WindowInsets.Type.navigationBars());
            }
            // The controller is fetched and null-checked again before the bar behavior is set.
            insetsController = view.getWindowInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
            view.setPadding(0, 0, 0, 0);
            Log.d(service.logTag, "Navigation bar inset: " + insets.getInsets(WindowInsets.Type.navigationBars()).bottom);
            // Returning CONSUMED keeps these insets from being passed on to child views.
            return WindowInsets.CONSUMED;
        }
        // Pre-R: immersive sticky fullscreen with hidden navigation
        view.setSystemUiVisibility(3846);
        view.setPadding(0, 0, 0, 0);
        // Before Android 11 the insets are returned unchanged, so child views still receive them.
        return insets;
    }
}
