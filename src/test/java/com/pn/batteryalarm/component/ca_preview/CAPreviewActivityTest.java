/*
 * Opens CAPreviewActivity for one animation from the default list and opens its closing-settings
 * dialog from the home button. It then chooses a 30 s duration and the swipe method, saves, and
 * checks the two stored integers. Preferences are cleared first, as AppPreferences.instance is
 * shared across tests.
 */
package com.pn.batteryalarm.component.ca_preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.pn.batteryalarm.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.model.ChargingAnimationModel;
import prefs.AppPreferences;
import state.AnimationState;

/** The preview's closing-settings dialog. */
@RunWith(RobolectricTestRunner.class)
public class CAPreviewActivityTest {

    @Before
    public void freshInstall() {
        AppPreferences.instance.prefs.edit().clear().commit();
    }

    @Test
    public void saveStoresTheChosenDurationAndClosingMethod() {
        // The picker hands the tapped animation over in AnimationState before it opens the preview.
        AnimationState.currentTheme = (ChargingAnimationModel) ChargingAnimationModel.defaultList().get(1);
        CAPreviewActivity preview = Robolectric.buildActivity(CAPreviewActivity.class).setup().get();
        // tvAction must already be hidden right after setup.
        assertEquals(View.GONE, preview.findViewById(R.id.tvAction).getVisibility());
        // The button drops taps within 200 ms of the clock's start, then runs after its 100 ms press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        preview.findViewById(R.id.btn_home).performClick();
        // Half a second of looper time lets the click run after its press delay and the dialog
        // appear, so getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each row is tapped before one of its options is picked.
        dialog.findViewById(R.id.closing_duration_row).performClick();
        dialog.findViewById(R.id.closing_option_30s).performClick();
        dialog.findViewById(R.id.closing_method_row).performClick();
        dialog.findViewById(R.id.closing_option_swipe).performClick();
        dialog.findViewById(R.id.closing_save).performClick();
        SharedPreferences prefs = AppPreferences.instance.prefs;
        // A default of -1 makes an unsaved key fail. The swipe method is stored as 2, the value
        // AnimationContainerActivityTest uses for fling-only closing.
        assertEquals(30, prefs.getInt("KEY_SP_TIME_DURATION", -1));
        assertEquals(2, prefs.getInt("KEY_SP_CLOSING_METHOD", -1));
    }
}
