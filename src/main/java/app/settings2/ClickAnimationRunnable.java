/*
 * Finishes a press animation on a settings row: it grows the row back to full scale over 100 ms,
 * then runs one of three actions chosen by actionId. DebouncedClickListener sets it as the end
 * action of the shrink animation, so the action starts only once the row has shrunk. Action 0
 * starts LanguageActivity, action 1 runs the notification-permission flow through the fragment,
 * and any other value starts MusicSelectionActivity. Each branch restores the scale first, so the
 * row does not stay at 95% if the action fails.
 */
package app.settings2;

import androidx.core.app.ActivityCompat;
import permissions.PermissionHelper;

import com.pn.batteryalarm.component.language.LanguageActivity;
import com.pn.batteryalarm.component.ringtone.MusicSelectionActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.pn.batteryalarm.R;

public final class ClickAnimationRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 and 1 have their own cases, and every other value takes the
     * default branch.
     */
    public final int actionId;
    public final LinearLayout layout;
    public final View view;
    public final BatteryAlarmSettingsFragment fragment;

    public ClickAnimationRunnable(LinearLayout layout, View view, BatteryAlarmSettingsFragment fragment, int actionId) {
        this.actionId = actionId;
        this.layout = layout;
        this.view = view;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                this.layout.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                BatteryAlarmSettingsFragment batteryAlarmSettingsFragment = this.fragment;
                batteryAlarmSettingsFragment.getClass();
                Context context = batteryAlarmSettingsFragment.requireActivity();
                context.startActivity(new Intent(context, LanguageActivity.class).putExtra("KEY_INTENT_FROM_SPLASH", false));
                break;
            case 1:
                this.layout.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                BatteryAlarmSettingsFragment batteryAlarmSettingsFragment2 = this.fragment;
                PermissionHelper permissionHelper = batteryAlarmSettingsFragment2.permissionHelper;
                // When the permission is already granted, no request is made and the fragment
                // shows its own dialog instead.
                if (permissionHelper.isGranted()) {
                    batteryAlarmSettingsFragment2.showNotificationPermissionDialog();
                } else {
                    FragmentActivity activity = batteryAlarmSettingsFragment2.requireActivity();
                    boolean shouldShowRationale = false;
                    // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that,
                    // shouldShowRationale stays false, so older devices go straight to the request
                    // path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS");
                    }
                    if (shouldShowRationale) {
                        // The positive button passes control back to the fragment through
                        // DialogActionListener with action 2. The negative button only lets the
                        // dialog close. setCancelable(false) means the user must pick one of the
                        // two buttons.
                        new AlertDialog.Builder(batteryAlarmSettingsFragment2.requireContext()).setTitle(R.string.notification_rationale_title).setMessage(R.string.notification_rationale_message).setPositiveButton(R.string.allow, new DialogActionListener(batteryAlarmSettingsFragment2, 2)).setNegativeButton(R.string.not_now, new NoOpClickListener()).setCancelable(false).show();
                    } else {
                        // The flag is set before the system request is launched through the
                        // fragment's permissionLauncher.
                        batteryAlarmSettingsFragment2.overlayDialogShown = true;
                        FragmentActivity activity2 = batteryAlarmSettingsFragment2.requireActivity();
                        PermissionHelper.requestPermission(activity2, batteryAlarmSettingsFragment2.permissionLauncher);
                    }
                }
                break;
            default:
                this.layout.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                BatteryAlarmSettingsFragment batteryAlarmSettingsFragment3 = this.fragment;
                Activity activity3 = batteryAlarmSettingsFragment3.requireActivity();
                Intent intent = new Intent(activity3, MusicSelectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity3.startActivity(intent);
                break;
        }
    }
}
