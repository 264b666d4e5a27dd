/*
 * Filters taps on a settings row. A tap counts only if more than 200 ms of uptime have passed
 * since the last accepted tap. It then shrinks the row to 95% over 100 ms and schedules
 * ClickAnimationRunnable, which restores the scale and runs the action. actionId 0 and 1 map to
 * the same ids in the runnable, and every other value maps to 2. The timestamp is a Ref.LongRef
 * supplied by the caller, so listeners built with the same ref share one debounce window.
 */
package app.settings2;

import kotlin.jvm.internal.Ref;

import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

public final class DebouncedClickListener implements View.OnClickListener {
    public final int actionId;
    public final Ref.LongRef lastClickTime;
    public final LinearLayout layout;
    public final BatteryAlarmSettingsFragment fragment;

    public DebouncedClickListener(Ref.LongRef lastClickTime, LinearLayout layout, BatteryAlarmSettingsFragment fragment, int actionId) {
        this.actionId = actionId;
        this.lastClickTime = lastClickTime;
        this.layout = layout;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View parent) {
        switch (this.actionId) {
            case 0:
                // The comparison is strict. With the last accepted tap at 1000 ms, taps at 1150
                // and 1200 are ignored and a tap at 1201 is accepted. uptimeMillis is not affected
                // by wall-clock changes.
                if (SystemClock.uptimeMillis() > this.lastClickTime.element + 200) {
                    this.lastClickTime.element = SystemClock.uptimeMillis();
                    LinearLayout linearLayout = this.layout;
                    linearLayout.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).withEndAction(new ClickAnimationRunnable(linearLayout, parent, this.fragment, 0)).start();
                    break;
                }
                break;
            case 1:
                if (SystemClock.uptimeMillis() > this.lastClickTime.element + 200) {
                    this.lastClickTime.element = SystemClock.uptimeMillis();
                    LinearLayout linearLayout2 = this.layout;
                    linearLayout2.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).withEndAction(new ClickAnimationRunnable(linearLayout2, parent, this.fragment, 1)).start();
                    break;
                }
                break;
            default:
                if (SystemClock.uptimeMillis() > this.lastClickTime.element + 200) {
                    this.lastClickTime.element = SystemClock.uptimeMillis();
                    LinearLayout linearLayout3 = this.layout;
                    // Any actionId other than 0 or 1 is passed on as 2, which reaches the
                    // runnable's default (music selection) branch.
                    linearLayout3.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).withEndAction(new ClickAnimationRunnable(linearLayout3, parent, this.fragment, 2)).start();
                    break;
                }
                break;
        }
    }
}
