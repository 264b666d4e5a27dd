/*
 * Covers the charging-animation picker from three sides. The home row of MainActivity starts it,
 * and a tile click starts CAPreviewActivity and leaves the tapped item in
 * AnimationState.currentTheme. Each tile's three image views must end up with bitmaps loaded by
 * Glide. Grid tests force a measure and layout because the RecyclerView has no children until it
 * is laid out, and preferences are cleared before each test since AppPreferences.instance is
 * shared.
 */
package com.pn.batteryalarm.component.charginganimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pn.batteryalarm.R;
import com.pn.batteryalarm.component.ca_preview.CAPreviewActivity;
import com.pn.batteryalarm.component.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;
import state.AnimationState;

/** The charging-animation picker: reached from the main screen, and its tiles open their preview. */
@RunWith(RobolectricTestRunner.class)
public class ChargingAnimationActivityTest {

    @Before
    public void freshInstall() {
        AppPreferences.instance.prefs.edit().clear().commit();
    }

    @Test
    public void homeRowOpensThePicker() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears activity starts queued during setup, so the next started activity read below is
        // the one the row click starts.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.home_animation_row).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargingAnimationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tileOpensThePreviewOfItsAnimation() {
        ChargingAnimationActivity picker = Robolectric.buildActivity(ChargingAnimationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // tvAction is hidden on the picker as well.
        assertEquals(View.GONE, picker.findViewById(R.id.tvAction).getVisibility());
        RecyclerView grid = laidOutGrid(picker);
        grid.getChildAt(1).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CAPreviewActivity.class.getName(), next.getComponent().getClassName());
        // assertSame checks identity: the state must hold the adapter's own item 1.
        assertSame(picker.adapter.items.get(1), AnimationState.currentTheme);
    }

    @Test
    public void tileDrawsTheAssetImagesOfItsAnimation() throws InterruptedException {
        ChargingAnimationActivity picker = Robolectric.buildActivity(ChargingAnimationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = laidOutGrid(picker);
        View tile = grid.getChildAt(0);
        for (int id : new int[] {R.id.img_background, R.id.img_battery, R.id.img_charging}) {
            ImageView image = tile.findViewById(id);
            // Glide decodes on its own threads and sets the result on the main looper.
            for (int wait = 0; wait < 100 && !(image.getDrawable() instanceof BitmapDrawable); wait++) {
                // The loop gives up after 100 rounds of 50 ms, about five seconds of real time,
                // and the assertion below then reports what the view holds.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The message names the view by its resource entry name and shows its drawable, so a
            // failure says which image did not load.
            assertTrue(picker.getResources().getResourceEntryName(id) + " shows " + image.getDrawable(),
                    image.getDrawable() instanceof BitmapDrawable);
        }
    }

    private static RecyclerView laidOutGrid(ChargingAnimationActivity picker) {
        RecyclerView grid = picker.findViewById(R.id.recyclerview);
        // 1080 × 1920 EXACTLY gives the grid a screen-sized area; without measure and layout it
        // would have no child views, and getChildAt would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }
}
