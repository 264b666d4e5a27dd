/*
 * Provides one Runnable whose run() chooses a task by the integer type given at construction and
 * casts target to the class that task expects, so a mismatched pair fails with ClassCastException.
 * Three branches draw a clock into different screens and repost themselves every 1000 ms on the
 * owner's handler. One polls battery temperature at a service's interval, and the others perform a
 * single action per post.
 */
package app.pelmelia;

import androidx.core.view.ViewCompat;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.pn.batteryalarm.component.animation_container.AnimationContainerActivity;
import com.pn.batteryalarm.component.ca_preview.CAPreviewActivity;
import com.pn.batteryalarm.services.floatingwidget.ChatHeadService;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.ReferenceQueue;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import app.databinding.ChargingOverlayBinding;
import app.ui.layout.SplashScreenBinding;

import app.ui.DeferredUpdater;

// Runs one of several tasks on the target object, selected by type.
public final class DispatchRunnable implements Runnable {
    /**
     * Any value without its own case falls through to the default preview branch, not only the
     * value meant for it.
     */
    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // The formatters are built on each tick with the current default locale, so a
                // locale change shows on the next second. "HH:mm" gives 24-hour time such as
                // 14:05, and the date pattern gives the full weekday, a two-digit day and the
                // abbreviated month.
                ChargingOverlayController controller = (ChargingOverlayController) target;
                Date currentTime = Calendar.getInstance().getTime();
                SimpleDateFormat timeFormat =
                        new SimpleDateFormat("HH:mm", Locale.getDefault());
                SimpleDateFormat dateFormat =
                        new SimpleDateFormat("EEEE, dd MMM", Locale.getDefault());
                controller.binding.timeText.setText(timeFormat.format(currentTime)); // Time
                controller.binding.dateText.setText(dateFormat.format(currentTime)); // Date
                // Schedule the next update
                controller.uiHandler.postDelayed(this, 1000);
                break;
            }
            case 3: {
                ChatHeadService service = (ChatHeadService) target;
                service.fetchBatteryTemperature();
                // The temperature is read first, then the runnable reposts with pollIntervalMs.
                // The interval is read on each run, so a change takes effect from the next poll.
                service.postHandler.postDelayed(this, service.pollIntervalMs);
                break;
            }
            case 5: {
                DeferredUpdater updater = (DeferredUpdater) target;
                // Clears the pending flag, then calls update() once. This branch does not
                // reschedule itself.
                updater.pending = false;
                updater.update();
                break;
            }
            case 19: {
                Toolbar toolbar = (Toolbar) target;
                // Runs once per post, with no repost.
                toolbar.showOverflowMenu();
                break;
            }
            case 21: {
                // This is the same clock as case 0, but it writes to the activity's binding cast
                // to ChargingOverlayBinding and posts on the activity's handler.
                AnimationContainerActivity activity = (AnimationContainerActivity) target;
                Date currentTime = Calendar.getInstance().getTime();
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, dd MMM", Locale.getDefault());
                ((ChargingOverlayBinding)activity.getBinding()).timeText.setText(timeFormat.format(currentTime)); // Time
                ((ChargingOverlayBinding)activity.getBinding()).dateText.setText(dateFormat.format(currentTime)); // Date
                // Schedule the next update
                activity.handler.postDelayed(this, 1000);
                break;
            }
            default: {
                // Writes the time and date into the views inside the included preview layout, then
                // repeats every second on the activity's handler.
                CAPreviewActivity activity = (CAPreviewActivity) target;
                Date currentTime = Calendar.getInstance().getTime();
                SimpleDateFormat timeFormat =
                        new SimpleDateFormat("HH:mm", Locale.getDefault());
                SimpleDateFormat dateFormat =
                        new SimpleDateFormat("EEEE, dd MMM", Locale.getDefault());
                ((SplashScreenBinding)activity.getBinding()).includePreview.tvSystemTime.setText(timeFormat.format(currentTime)); // Time
                ((SplashScreenBinding)activity.getBinding()).includePreview.tvDate.setText(dateFormat.format(currentTime)); // Date
                // Schedule the next update
                activity.handler.postDelayed(this, 1000);
            }
        }

    }
}
