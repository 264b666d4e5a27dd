/*
 * Robolectric checks of the permission activity's list. The first test taps the
 * battery-optimisation row, then the auto-start row, then the notification row. It checks the
 * intent each row starts and that each row's status then reads as allowed. It also checks that the
 * action button, hidden at first, appears and starts the main activity. The second test denies the
 * notification request and expects it to be recorded as asked but not granted.
 */
package com.pn.batteryalarm.component.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.ui.layout.ListBinding;

import com.pn.batteryalarm.R;
import com.pn.batteryalarm.component.main.MainActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;

/**
 * The permission screen: each row (0 notifications, 1 battery optimisation, 2 auto-start) opens
 * its request and then shows as done; Continue appears once all three were asked and opens main.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    /**
     * Started activities are read back from this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Each test starts from a fresh install (one preferences object per process). */
    @Before
    public void freshInstall() {
        AppPreferences.instance.prefs.edit().clear().commit();
    }

    @Test
    public void eachRowAsksItsPermissionThenContinueOpensMain() throws Exception {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ListBinding binding = (ListBinding) activity.getBinding();
        idle();
        assertEquals(View.GONE, binding.actionButton.getVisibility());

        tapRow(binding, 1);
        Intent battery = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        // The request names this app by a package: URI, which is the form the settings action
        // expects.
        assertEquals("package:" + app.getPackageName(), battery.getDataString());
        // Android opens that screen only for an app that declares the permission.
        String[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // requestedPermissions lists the permissions the app's manifest requests.
        assertTrue(Arrays.asList(declared).contains(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS));
        assertEquals(activity.getString(R.string.permission_allowed), status(binding, 1));

        tapRow(binding, 2);
        // The row counts as allowed right after the tap, with nothing done in the settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(activity.getString(R.string.permission_allowed), status(binding, 2));

        // The notification row is asked last, so the action button can appear only once all three
        // rows were asked.
        answerNotificationRequest(activity, binding, PackageManager.PERMISSION_GRANTED);
        assertTrue(AppPreferences.instance.prefs.getBoolean("KEY_SP_PERMISSION_GRANTED", false));
        assertEquals(activity.getString(R.string.permission_allowed), status(binding, 0));

        assertEquals(View.VISIBLE, binding.actionButton.getVisibility());
        binding.actionButton.performClick();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedNotificationIsAskedButNotGranted() throws Exception {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ListBinding binding = (ListBinding) activity.getBinding();
        idle();
        answerNotificationRequest(activity, binding, PackageManager.PERMISSION_DENIED);

        // Asking is recorded under its own key even on a denial, while the granted flag stays
        // false.
        assertTrue(AppPreferences.instance.prefs.getBoolean("key_asked_notification", false));
        assertFalse(AppPreferences.instance.prefs.getBoolean("KEY_SP_PERMISSION_GRANTED", false));
    }

    /** Taps the notification row and answers the system's request as the user would. */
    private void answerNotificationRequest(PermissionActivity activity, ListBinding binding, int answer) throws Exception {
        tapRow(binding, 0);
        // The request code is read back from the shadow, so the result reaches the handler of the
        // request the activity made.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // The shadow is granted the permission before the callback, so a later permission
            // check also sees it as granted.
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        // Robolectric shows no system dialog, so the result callback is called by hand with the
        // user's answer.
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{answer});
        idle();
    }

    private static void tapRow(ListBinding binding, int row) throws Exception {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so all
        // three rows must be on screen.
        binding.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    private static String status(ListBinding binding, int row) {
        View item = binding.recyclerView.findViewHolderForAdapterPosition(row).itemView;
        return ((TextView) item.findViewById(R.id.tv_permission_status)).getText().toString();
    }

    /** The rows are compared off the main thread, then redrawn on it; Continue waits for its shrink. */
    private static void idle() throws InterruptedException {
        // Each round gives background threads 20 ms of real time, then runs 200 ms of main-looper
        // time; five rounds make 1 s.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
