/*
 * Checks each row of the Settings tab on a freshly launched main screen: three alarm switches that
 * start on and store false when tapped, the ringtone and language rows that open their screens,
 * the unit icon that flips between Celsius and Fahrenheit, the floating-widget switch that depends
 * on the overlay permission, and the three list rows. Each test reaches the tab through
 * openSettingsTab, which also sets activity and clears what was started during launch.
 */
package app.settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pn.batteryalarm.R;
import com.pn.batteryalarm.component.language.LanguageActivity;
import com.pn.batteryalarm.component.main.MainActivity;
import com.pn.batteryalarm.component.ringtone.MusicSelectionActivity;
import com.pn.batteryalarm.services.floatingwidget.ChatHeadService;

import java.time.Duration;

import model.LanguageOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import app.factories.RatingDialogHolder;
import prefs.AppPreferences;

/** The main screen's Settings tab (BatteryAlarmSettingsFragment): each of its rows. */
@RunWith(RobolectricTestRunner.class)
public class BatteryAlarmSettingsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openSettingsTab; settingsFragment and the dialog lookups read it, so that must run
     * first.
     */
    private MainActivity activity;

    @Before
    public void freshInstall() {
        AppPreferences.instance.prefs.edit().clear().commit();
    }

    @Test
    public void alarmOptionsStartOnAndStoreTaps() {
        View tab = openSettingsTab();
        // Parallel arrays: index i pairs a stored key with its row.
        String[] keys = {"vibration_enabled", "alarm_silent_mode_enabled", "vibrate_silent_mode_enabled"};
        int[] rows = {R.id.alarm_vibration, R.id.alarm_silent, R.id.alarm_vibrate_silent};
        for (int i = 0; i < 3; i++) {
            CompoundButton option = rowSwitch(tab, rows[i]);
            assertTrue(keys[i], option.isChecked());
            // With default true this passes when the key is unset or true.
            assertTrue(keys[i], AppPreferences.instance.getBoolean(keys[i], true));
            option.performClick();
            // With default true, only a stored false passes, so the tap must have written the key.
            assertFalse(keys[i], AppPreferences.instance.getBoolean(keys[i], true));
        }
    }

    @Test
    public void ringtoneRowOpensTheRingtonePicker() {
        View tab = openSettingsTab();
        tab.findViewById(R.id.alarm_ringtone_row).performClick();
        idle();
        // The ringtone row shows this dialog first; its positive button goes on to the music
        // picker.
        DialogFragment sound = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("audioConfigurationDialogFragment");
        ((AlertDialog) sound.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MusicSelectionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void languageRowShowsTheChosenLanguageAndOpensTheLanguageScreen() {
        // The language is stored as a LanguageOption in JSON, and the row is expected to show its
        // name.
        AppPreferences.instance.prefs.edit().putString("KEY_SP_CURRENT_LANGUAGE",
                new Gson().toJson(new LanguageOption("Français", "fr"))).commit();
        View tab = openSettingsTab();
        assertEquals("Français", ((TextView) tab.findViewById(R.id.alarm_mode_text)).getText().toString());
        tab.findViewById(R.id.alarm_language_row).performClick();
        // No idle is needed here, as the row starts the language screen during the click.
        assertEquals(LanguageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unitIconTogglesCelsiusAndFahrenheit() {
        View tab = openSettingsTab();
        TextView unit = tab.findViewById(R.id.alarm_temperature_unit);
        // With cleared preferences the unit starts as Celsius.
        assertEquals(app.getString(R.string.temperature_notification_summary_celsius), unit.getText().toString());
        tab.findViewById(R.id.alarm_temperature_icon).performClick();
        // Each check uses the opposite default, so it passes only if the tap stored that value.
        assertFalse(AppPreferences.instance.getBoolean("KEY_TEMPERATURE_UNIT", true));
        assertEquals(app.getString(R.string.temperature_notification_summary_fahrenheit), unit.getText().toString());
        tab.findViewById(R.id.alarm_temperature_icon).performClick();
        assertTrue(AppPreferences.instance.getBoolean("KEY_TEMPERATURE_UNIT", false));
        assertEquals(app.getString(R.string.temperature_notification_summary_celsius), unit.getText().toString());
        // Switching unit does not write the stored battery temperature value.
        assertFalse(AppPreferences.instance.prefs.contains("KEY_SP_BATTERY_TEMP_VALUE"));
    }

    @Test
    public void widgetSwitchAsksForTheOverlayPermissionOrStartsTheWidget() {
        View tab = openSettingsTab();
        CompoundButton widget = rowSwitch(tab, R.id.alarm_floating_widget);
        // Overlay drawing is not yet allowed, so this first tap asks for it.
        widget.performClick();
        idle();
        // The tab's fragment adds the permission dialog to its child manager, not to the
        // activity's.
        DialogFragment ask = (DialogFragment) settingsFragment().getChildFragmentManager()
                .findFragmentByTag("OverlayPermissionDialog");
        assertNotNull("the overlay permission is asked for", ask);
        assertNull(shadowOf(app).getNextStartedService());
        // Dismissing without granting turns the switch back off and leaves the preference false.
        ask.dismiss();
        idle();
        assertFalse(widget.isChecked());
        assertFalse(AppPreferences.instance.getBoolean("floating_widget_enabled", false));

        // Now granted, the same tap stores the choice, starts the widget service and shows the on
        // status.
        ShadowSettings.setCanDrawOverlays(true);
        widget.performClick();
        idle();
        assertTrue(AppPreferences.instance.getBoolean("floating_widget_enabled", false));
        assertEquals(ChatHeadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(app.getString(R.string.floating_widget_on),
                ((TextView) tab.findViewById(R.id.alarm_overlay_status)).getText().toString());
    }

    @Test
    public void listRowsOpenTheRatingSheetShareAndPrivacyPolicy() {
        View tab = openSettingsTab();
        RecyclerView list = tab.findViewById(R.id.alarm_settings_list);
        String[] titles = {app.getString(R.string.rate_us), app.getString(R.string.share_with_friends),
                app.getString(R.string.privacy_policy)};
        // Exactly three list rows, checked by title in order: rate, share, privacy.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.setting_title)).getText().toString());
        }
        list.getChildAt(0).performClick();
        assertTrue("the rating sheet is shown", RatingDialogHolder.currentDialog.isShowing());
        // Dismissed before the next tap, so only one dialog is open.
        RatingDialogHolder.currentDialog.dismiss();
        list.getChildAt(1).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser carries the actual share intent as its EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        list.getChildAt(2).performClick();
        Intent privacy = nextStarted();
        // The privacy row opens its address as a plain VIEW intent.
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.example/policy", privacy.getDataString());
    }

    /** Launches the main screen and taps the Settings tab of the bottom navigation. */
    private View openSettingsTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_settings).performClick();
        // Lets the tab's fragment be created and laid out before its views are looked up.
        idle();
        // Clearing here leaves only what the test's own taps start.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(app).clearStartedServices();
        // The root view of the window, so later lookups search the whole screen, not just the
        // list.
        return activity.findViewById(R.id.alarm_settings_list).getRootView();
    }

    private Fragment settingsFragment() {
        // MainPagerAdapter is built on the activity, so the pager's tab fragments sit in the
        // activity's own fragment manager.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof BatteryAlarmSettingsFragment) {
                return page;
            }
        }
        throw new AssertionError("the Settings tab is not shown");
    }

    private Intent nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("a screen is opened", next);
        return next;
    }

    private static CompoundButton rowSwitch(View tab, int row) {
        // Every row uses the same row_switch id, so the search starts from the row.
        return tab.findViewById(row).findViewById(R.id.row_switch);
    }

    private static void idle() {
        // Runs main-looper work due within the next second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
