/*
 * Handles taps on the three home tab rows. Taps closer than 200 ms to the last accepted one are
 * dropped, and an accepted tap shrinks the row to 95% over 100 ms, then hands off to
 * ClickAnimationEndRunnable with the same kind.
 */
package app.settings.ui;

import kotlin.jvm.internal.Ref;

import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

public final class ThrottledClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Shared mutable timestamp of the last accepted tap, in uptime milliseconds; HomeFragment
     * gives each row its own, so the rows throttle independently.
     */
    public final Ref.LongRef clickTimer;
    public final LinearLayout layout;
    public final HomeFragment fragment;

    public ThrottledClickListener(Ref.LongRef clickTimer, LinearLayout layout, HomeFragment fragment, int kind) {
        this.kind = kind;
        this.clickTimer = clickTimer;
        this.layout = layout;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                long uptimeMillis = SystemClock.uptimeMillis();
                Ref.LongRef lastClick = this.clickTimer;
                // Starts at 0, so the first tap passes. For example, after a tap accepted at 1000,
                // a tap at 1150 is dropped and one at 1201 is accepted.
                if (uptimeMillis > lastClick.element + 200) {
                    lastClick.element = SystemClock.uptimeMillis();
                    // The end action runs only if the shrink animation ends normally, so
                    // navigation waits for the 100 ms press effect.
                    layout.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).withEndAction(new ClickAnimationEndRunnable(layout, view, fragment, 0)).start();
                    return;
                }
                return;
            case 1:
                long uptimeMillis2 = SystemClock.uptimeMillis();
                Ref.LongRef lastClick2 = this.clickTimer;
                if (uptimeMillis2 > lastClick2.element + 200) {
                    lastClick2.element = SystemClock.uptimeMillis();
                    layout.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).withEndAction(new ClickAnimationEndRunnable(layout, view, fragment, 1)).start();
                    return;
                }
                return;
            default:
                long uptimeMillis3 = SystemClock.uptimeMillis();
                Ref.LongRef lastClick3 = this.clickTimer;
                if (uptimeMillis3 > lastClick3.element + 200) {
                    lastClick3.element = SystemClock.uptimeMillis();
                    layout.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).withEndAction(new ClickAnimationEndRunnable(layout, view, fragment, 2)).start();
                    return;
                }
                return;
        }
    }
}
