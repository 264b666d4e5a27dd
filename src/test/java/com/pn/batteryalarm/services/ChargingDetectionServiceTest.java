/*
 * Robolectric checks of the charging-detection service's overlays. Each test enables one or two
 * alert switches in the shared preferences, creates the service, and sends power or
 * battery-changed broadcasts through send(). send() idles the main looper, so the service's
 * receivers and overlay set-up run before the assertions. The overlay is read from the service's
 * overlayView field, which stays null until an alert shows and is null again once the alert is
 * closed. The alert overlays are a ViewPager2, and their pages are read through its inner
 * RecyclerView.
 */
package com.pn.batteryalarm.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.pelmelia.UnpluggedNotificationViewHolder;

import java.time.Duration;

import com.pn.batteryalarm.R;
import com.pn.batteryalarm.component.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import prefs.AppPreferences;

/**
 * The main screen starts the charging-detection service; plugging in, unplugging and a full
 * battery show its overlays over other apps.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingDetectionServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshInstall() {
        AppPreferences.instance.prefs.edit().clear().commit();
        // The alerts play the saved ringtone, by default the phone's alarm sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(String.valueOf(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @Test
    public void mainScreenStartsTheServiceAndPlugInShowsTheChargingAnimation() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ChargingDetectionService.class.getName(), started.getComponent().getClassName());
        // The service is built from the very intent the activity started, so it starts the same
        // way it does in the app.
        ChargingDetectionService service = Robolectric.buildService(ChargingDetectionService.class, started).create().get();
        // The switch is set after the service exists, so the service must read it when the
        // broadcast arrives, not at creation.
        AppPreferences.instance.putBoolean("KEY_SP_ENABLE_CHARGING_ANIMATION", true);

        // The animation runs until the overlay closes itself after 10 s, so frames are drawn only
        // as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // One second of looper time lets the overlay attach, while the paused choreographer keeps
        // the animation from running on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(service.overlayView.isAttachedToWindow());
        assertTrue(service.overlayView.findViewById(R.id.overlay_time).isShown());
    }

    @Test
    public void unplugShowsTheAlertWithSoundButNoVibrationWhenVibrationIsOff() {
        AppPreferences.instance.putBoolean("KEY_SP_ENABLE_UNPLUGGED_NOTIFICATION", true);
        // Vibration off must not silence the alert: the sound plays while the vibrator stays idle.
        AppPreferences.instance.putBoolean("vibration_enabled", false);
        ChargingDetectionService service = Robolectric.buildService(ChargingDetectionService.class).create().get();

        send(new Intent(Intent.ACTION_POWER_DISCONNECTED));

        assertTrue(service.overlayView.findViewById(R.id.unplugged_message).isShown());
        RecyclerView pages = (RecyclerView) ((ViewPager2) service.overlayView).getChildAt(0);
        // The unplugged overlay's second page, at adapter position 1, holds the controller whose
        // player makes the sound.
        UnpluggedNotificationViewHolder page = (UnpluggedNotificationViewHolder) pages.findViewHolderForAdapterPosition(1);
        assertTrue(page.unpluggedController.getMediaPlayer().isPlaying());
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
    }

    @Test
    public void fullLevelWhileChargingShowsTheFullAlertOnceAndThenAnOverheat() {
        AppPreferences.instance.putBoolean("KEY_SP_ENABLE_BATTERY_FULL", true);
        AppPreferences.instance.putBoolean("KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT", true);
        ChargingDetectionService service = Robolectric.buildService(ChargingDetectionService.class).create().get();
        // Battery temperature comes in tenths of a degree, so 300 is 30.0 °C and the later 500 is
        // 50.0 °C. fullBattery gives level 95 of 100 with plugged 1.
        Intent battery = fullBattery().putExtra("temperature", 300);

        // Down to the threshold without a charger: no full alert.
        send(new Intent(battery).putExtra("plugged", 0));
        // Level 95 with plugged 0 is not charging, so no full alert shows and the overlay field
        // stays null.
        assertNull(service.overlayView);
        send(battery);
        TextView title = service.overlayView.findViewById(R.id.alert_title);
        assertEquals(app.getString(R.string.battery_full_title), title.getText().toString());
        service.overlayView.findViewById(R.id.alert_action).performClick();
        assertNull(service.overlayView);

        // Still at the threshold: the dismissed alert does not come back.
        send(battery);
        assertNull(service.overlayView);

        // Still full, and now at the stored 50 °C: the temperature alert shows.
        send(battery.putExtra("temperature", 500));
        // battery itself was changed to 500, so it still carries plugged 1 and level 95; only the
        // temperature condition is new.
        title = service.overlayView.findViewById(R.id.alert_title);
        assertEquals(app.getString(R.string.temperature_alert_title), title.getText().toString());
    }

    @Test
    public void closingTheAlertRestoresTheUsersVolumeAfterTheAlertWasBoundAgain() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        AppPreferences.instance.putBoolean("KEY_SP_ENABLE_BATTERY_FULL", true);
        ChargingDetectionService service = Robolectric.buildService(ChargingDetectionService.class).create().get();

        send(fullBattery());
        // Showing the full alert raises the music stream to its maximum.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        RecyclerView pages = (RecyclerView) ((ViewPager2) service.overlayView).getChildAt(0);
        // Binding page 2 a second time repeats the alert's set-up. Closing still has to restore 3,
        // so the second bind must keep the volume saved by the first.
        pages.getAdapter().bindViewHolder(pages.findViewHolderForAdapterPosition(2), 2);
        service.overlayView.findViewById(R.id.alert_action).performClick();
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void lowAlertFiresAtTheLevelTheAlertsTabShowsByDefault() {
        AppPreferences.instance.putBoolean("KEY_SP_ENABLE_BATTERY_LOW", true);
        ChargingDetectionService service = Robolectric.buildService(ChargingDetectionService.class).create().get();

        // The tab's low slider starts at 50 %.
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("scale", 100).putExtra("plugged", 0).putExtra("temperature", 300));
        // Level 50 of 100, unplugged and at 30.0 °C, reaches the default low threshold, so the low
        // alert's title shows.
        TextView title = service.overlayView.findViewById(R.id.alert_title);
        assertEquals(app.getString(R.string.battery_low_in_title), title.getText().toString());
    }

    private static Intent fullBattery() {
        // With the settings cleared, level 95 of 100 while plugged in already triggers the full
        // alert.
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 95).putExtra("scale", 100).putExtra("plugged", 1);
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        // idle() runs only the tasks due now and does not move the clock, so timed closing of an
        // overlay does not happen here.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
