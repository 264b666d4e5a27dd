package com.pn.batteryalarm.component.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.ui.layout.ActivityLanguageBinding;

import com.pn.batteryalarm.R;
import com.pn.batteryalarm.component.onboarding.OnBoardingActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPreferences;

/**
 * The language screen of a first run (opened by the splash): a tapped language and "done" store
 * the choice and open onboarding; "done" with none picked only asks for one.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    /** Each test starts from a fresh install (one preferences object per process). */
    @Before
    public void freshInstall() {
        AppPreferences.instance.prefs.edit().clear().commit();
    }

    @Test
    public void pickedLanguageIsStoredAndOnboardingOpens() {
        LanguageActivity activity = launchFromSplash();
        ActivityLanguageBinding binding = (ActivityLanguageBinding) activity.getBinding();
        // The view holder exists only because launchFromSplash let the list lay out.
        binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick(); // Français
        binding.toolbar.actionView.performClick();

        assertEquals("fr", AppPreferences.instance.getSelectedLanguage().code);
        // The cast picks the Application overload of shadowOf.
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void doneWithNoLanguagePickedAsksForOne() {
        LanguageActivity activity = launchFromSplash();
        ((ActivityLanguageBinding) activity.getBinding()).toolbar.actionView.performClick();

        assertEquals(activity.getString(R.string.select_languages), ShadowToast.getTextOfLatestToast());
        // No screen is started while no language is picked.
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static LanguageActivity launchFromSplash() {
        // This extra marks the first-run path, which goes on to onboarding.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class)
                .putExtra("KEY_INTENT_FROM_SPLASH", true);
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list loads and is laid out
        return activity;
    }
}
