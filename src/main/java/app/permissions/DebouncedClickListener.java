/*
 * Plays a short press effect on a view and then runs a follow-up action. On an accepted click the
 * view shrinks to 95% over 100 ms. Its end action is a DispatchRunnable whose kind picks the next
 * step from the listener's own kind: 0 gives 0, 1 gives 1, 2 gives 14, 3 gives 15, and any other
 * value gives 16. The throttle is the only state; it is held by reference, so listeners built with
 * the same LongRef debounce as one group. The view and payload are cast only at click time, so a
 * wrong type surfaces then as a ClassCastException.
 */
package app.permissions;

import kotlin.jvm.internal.Ref;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.settings.ui.HomeFragment;
import app.settings3.TemperatureFragment;

import com.pn.batteryalarm.component.ca_preview.CAPreviewActivity;
import com.pn.batteryalarm.component.permissions.PermissionActivity;
import com.pn.batteryalarm.component.ringtone.MusicSelectionActivity;

// Ignores clicks that come within 200 ms of the last accepted one.
public final class DebouncedClickListener implements View.OnClickListener {
    /**
     * Picks both the casts and the DispatchRunnable kind. The payload is a PermissionActivity for
     * 0, a MusicSelectionActivity for 1, a HomeFragment for 2, a TemperatureFragment for 3, and a
     * CAPreviewActivity for any other value.
     */
    public final int kind;
    /**
     * throttle.element holds the uptime of the last accepted click. Listeners that share one throttle
     * are debounced together.
     */
    public final Ref.LongRef throttle;
    /**
     * The view that is animated, which need not be the clicked one. It must be a TextView for kind
     * 0 and the default branch, and a ConstraintLayout for kind 2.
     */
    public final View view;
    public final Object payload;

    public DebouncedClickListener(Ref.LongRef throttle, View view, Object payload, int kind) {
        this.kind = kind;
        this.throttle = throttle;
        this.view = view;
        this.payload = payload;
    }

    @Override
    public final void onClick(View target) {
        switch (kind) {
            case 0:
                // The test is strictly greater-than. If the last accepted click was at 1000 ms, a
                // click at 1200 is dropped and one at 1201 passes. With element left at 0, any
                // click after the first 200 ms of uptime passes.
                if (SystemClock.uptimeMillis() > this.throttle.element + 200) {
                    // The time is stamped before the animation starts, so a second tap during the
                    // 100 ms shrink is also dropped.
                    this.throttle.element = SystemClock.uptimeMillis();
                    TextView textView = (TextView) this.view;
                    // Arguments are cast to Object to reach the four-Object constructor, which
                    // puts the animated view in first and the clicked view in second, as
                    // DispatchRunnable kind 0 expects.
                    textView.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction(new DispatchRunnable((Object) textView, (Object) target, (Object) (PermissionActivity) this.payload, 0)).start();
                    return;
                }
                return;
            case 1:
                if (SystemClock.uptimeMillis() > this.throttle.element + 200) {
                    this.throttle.element = SystemClock.uptimeMillis();
                    View view = this.view;
                    // Without Object casts, Java picks the (View, View, Object, int) constructor,
                    // which stores the animated view in second and the target in first; kind 1
                    // reads them that way.
                    view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction(new DispatchRunnable(view, target, (MusicSelectionActivity) this.payload, 1)).start();
                    return;
                }
                return;
            case 2:
                if (SystemClock.uptimeMillis() > this.throttle.element + 200) {
                    this.throttle.element = SystemClock.uptimeMillis();
                    ConstraintLayout constraintLayout = (ConstraintLayout) this.view;
                    constraintLayout.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction(new DispatchRunnable((Object) constraintLayout, (Object) target, (Object) (HomeFragment) this.payload, 14)).start();
                    return;
                }
                return;
            case 3:
                if (SystemClock.uptimeMillis() > this.throttle.element + 200) {
                    this.throttle.element = SystemClock.uptimeMillis();
                    View view2 = this.view;
                    // This call takes the View overload as in kind 1, and DispatchRunnable kind 15
                    // reads the animated view from second to match.
                    view2.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction(new DispatchRunnable(view2, target, (TemperatureFragment) this.payload, 15)).start();
                    return;
                }
                return;
            default:
                if (SystemClock.uptimeMillis() > this.throttle.element + 200) {
                    this.throttle.element = SystemClock.uptimeMillis();
                    TextView textView2 = (TextView) this.view;
                    textView2.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction(new DispatchRunnable((Object) textView2, (Object) target, (Object) (CAPreviewActivity) this.payload, 16)).start();
                    return;
                }
                return;
        }
    }
}
