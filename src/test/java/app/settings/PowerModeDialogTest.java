/*
 * Drives the power-mode dialog as a user does: open it from the Home tab, move the brightness bar,
 * pick options from the row popups, tap Apply, then read back the system settings and ringer mode.
 * One test has write-settings granted; the other denies it through AppOps, checks that nothing is
 * written and that the system screen is asked for, then grants it and resumes the activity.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.pn.batteryalarm.R;
import com.pn.batteryalarm.component.main.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import prefs.AppPreferences;

/**
 * The power-mode dialog, opened from the Home tab's status row: Apply writes the chosen brightness,
 * timeout, rotation and ring mode; without write-settings it asks for it first and applies on return.
 */
@RunWith(RobolectricTestRunner.class)
public class PowerModeDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

    @Before
    public void freshInstall() {
        AppPreferences.instance.prefs.edit().clear().commit();
        // Starting values that differ from what the tests choose, so a write can be told apart
        // from no write: brightness 100, a 120000 ms timeout and vibrate.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 100);
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 120000);
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
    }

    @Test
    public void appliesTheChosenValuesWithWriteSettingsGranted() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        BrightnessSettingsFragment dialog = openDialog(controller.get());
        // 200 differs from the stored 100, so the later check proves that Apply wrote it.
        drag(dialog.getBinding().seekBar, 200);
        // The right row opens the timeout options; the left row opens the ring-mode options.
        dialog.getBinding().rightRow.performClick();
        choose(app.getString(R.string.screen_timeout_30s));
        dialog.getBinding().leftRow.performClick();
        choose(app.getString(R.string.ring_mode_silent));
        // Toggling this switch turns auto-rotation on, read back as 1 below.
        dialog.getBinding().leftPanel.switchCompat.performClick();
        // The value text serves as the Apply button.
        dialog.getBinding().valueText.performClick();
        idle();

        assertEquals(200, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(30000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT));
        // Defaults to 0 when never written, so 1 can only come from Apply.
        assertEquals(1, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0));
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("BrightnessSettingsFragment"));
    }

    @Test
    public void asksForWriteSettingsThenAppliesTheChosenBrightnessAndLeavesTheRest() throws Exception {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Denies write-settings to this app's uid, so the dialog cannot write yet.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        BrightnessSettingsFragment dialog = openDialog(controller.get());
        drag(dialog.getBinding().seekBar, 200);
        dialog.getBinding().valueText.performClick();
        idle();
        // Instead of writing, Apply opens the system screen that grants write-settings, and
        // brightness stays at 100.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(100, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));

        // Granted in the system screen; back in the app, Apply finishes with what was chosen.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Pause then resume is the trip to the system screen and back; the resume finishes the
        // pending Apply.
        controller.pause().resume();
        idle();
        assertEquals(200, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
        // Only brightness was changed in this test, so timeout and ring mode keep their starting
        // values.
        assertEquals(120000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
    }

    private static BrightnessSettingsFragment openDialog(MainActivity activity) {
        // The first idle lets the main screen settle before the tap; the second lets the dialog
        // fragment be added so the tag lookup finds it.
        idle();
        activity.findViewById(R.id.home_alert_row).performClick();
        idle();
        return (BrightnessSettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("BrightnessSettingsFragment");
    }

    /** Moves the bar as a user's drag does. */
    private static void drag(SeekBar bar, int progress) {
        // Calls ProgressBar's hidden setProgressInternal with fromUser true and animate false, so
        // the change listener sees a user change, which setProgress would not report.
        ReflectionHelpers.callInstanceMethod(ProgressBar.class, bar, "setProgressInternal",
                ClassParameter.from(int.class, progress), ClassParameter.from(boolean.class, true),
                ClassParameter.from(boolean.class, false));
    }

    /** Taps the option with this text in the popup that a row opened. */
    private static void choose(String option) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Every item with a matching title is clicked; if none matches, nothing happens and the
        // later assertions fail.
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().toString().equals(option)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
            }
        }
    }

    private static void idle() {
        // One second of main-looper time, enough for posted work and short delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
