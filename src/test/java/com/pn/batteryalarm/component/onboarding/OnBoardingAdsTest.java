package com.pn.batteryalarm.component.onboarding;

import static com.pn.batteryalarm.AppLaunch.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pn.batteryalarm.AppLaunch;
import com.pn.batteryalarm.R;
import com.pn.batteryalarm.component.language.LanguageActivity;
import com.pn.batteryalarm.component.permissions.PermissionActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.AppPreferences;

/**
 * A first run's native ads, loaded one screen ahead, are drawn where their screen attaches them,
 * and Next leads through onboarding to the permission screen whether or not the full-screen ad
 * page has an ad (without one the page is left out).
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingAdsTest {

    /** Each test starts from a fresh install (see SplashActivityTest), with no remote values. */
    @Before
    public void freshInstall() {
        AppPreferences.instance.prefs.edit().clear().commit();
        // An empty map leaves every ad switch at its default.
        FirebaseRemoteConfig.getInstance().setPublishedValues(Collections.emptyMap());
    }

    @Test
    public void withLoadedAdsThePagesDrawThemAndNextReachesThePermissionScreen() throws Exception {
        OnBoardingActivity onboarding = onboarding();
        // The first page shows its native ad.
        assertTrue(showsAnAd(onboarding.findViewById(R.id.fr_ads)));
        next(onboarding);
        // Two Nexts reach the full-screen ad page.
        next(onboarding);
        // The ad page: no Next, the ad drawn in the top frame, and a tap on it moves on.
        assertEquals(View.GONE, onboarding.findViewById(R.id.btn_next_text).getVisibility());
        View frame = onboarding.findViewById(R.id.fr_onboarding_top);
        assertTrue(showsAnAd(frame));
        frame.performClick();
        idle(Duration.ofSeconds(1));
        // After the ad page, Next shows again; it opens the permission screen with its own ad.
        Activity permissions = Robolectric.buildActivity(PermissionActivity.class, next(onboarding)).setup().get();
        idle(Duration.ofSeconds(1));
        assertTrue(showsAnAd(permissions.findViewById(R.id.fr_ads)));
    }

    @Test
    public void withTheFullScreenAdOffNextReachesThePermissionScreen() throws Exception {
        FirebaseRemoteConfig.getInstance().setPublishedValues(Collections.singletonMap("ad_config", "{\"native_full_screen\":false}"));
        OnBoardingActivity onboarding = onboarding();
        // Onboarding is given the process's single preferences object.
        assertSame(AppPreferences.instance, onboarding.spManager);
        next(onboarding);
        next(onboarding);
        // Without the ad page, the third Next already opens the permission screen.
        assertEquals(PermissionActivity.class.getName(), next(onboarding).getComponent().getClassName());
    }

    /** Splash, then the language screen (with its own ad): a language is picked and confirmed. */
    private static OnBoardingActivity onboarding() throws Exception {
        LanguageActivity language = AppLaunch.throughSplash(LanguageActivity.class).get();
        idle(Duration.ofSeconds(1));
        assertTrue(showsAnAd(language.findViewById(R.id.fr_ads)));
        RecyclerView languages = language.findViewById(R.id.rcv_language);
        // Any language will do; position 0 is simply the first.
        languages.findViewHolderForAdapterPosition(0).itemView.performClick();
        language.findViewById(R.id.tvAction).performClick();
        // Reads what the language screen started, not the application.
        Intent next = shadowOf(language).getNextStartedActivity();
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        idle(Duration.ofSeconds(1));
        return onboarding;
    }

    /** Taps Next, which must be on screen; returns the screen it opened, if any. */
    private static Intent next(OnBoardingActivity onboarding) {
        View next = onboarding.findViewById(R.id.btn_next_text);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        idle(Duration.ofSeconds(1));
        return shadowOf(onboarding).getNextStartedActivity();
    }

    private static boolean showsAnAd(View frame) {
        ViewGroup group = (ViewGroup) frame;
        // Exactly one child, a NativeAdView with its headline showing, so the ad was bound and not
        // only attached.
        return group.getVisibility() == View.VISIBLE && group.getChildCount() == 1
                && group.getChildAt(0) instanceof NativeAdView
                && ((NativeAdView) group.getChildAt(0)).getHeadlineView().getVisibility() == View.VISIBLE;
    }
}
