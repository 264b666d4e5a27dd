package com.pn.batteryalarm.component.main;

import static com.pn.batteryalarm.AppLaunch.idle;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pn.batteryalarm.AppLaunch;
import com.pn.batteryalarm.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import prefs.AppPreferences;

/**
 * The main screen's ads: a home row shows the loaded home interstitial (INTER_HOME) and then does
 * what the row does, and the remote ad config's switches reach the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityAdsTest {

    /** A fresh install (see SplashActivityTest) of a returning user, with no remote values. */
    @Before
    public void freshInstall() {
        // With a language already chosen, the splash leads to main and skips the language screen.
        AppPreferences.instance.prefs.edit().clear().putBoolean("KEY_SP_LANGUAGE_CHOSEN", true).commit();
        // An empty map leaves every ad switch at its default.
        FirebaseRemoteConfig.getInstance().setPublishedValues(Collections.emptyMap());
    }

    @Test
    public void aHomeRowShowsTheInterstitialThenRunsItsAction() throws Exception {
        MainActivity main = AppLaunch.throughSplash(MainActivity.class).get();
        idle(Duration.ofSeconds(2));
        // Counted as a baseline because the launch may already have shown interstitials.
        long shown = interstitialsShown();

        tapInfoRow(main);
        assertEquals(shown + 1, interstitialsShown());
        // The info row then moves the pager to page 1.
        assertEquals(1, main.viewPager.getCurrentItem());

        // Back home, the row answers again, with the ad loaded after the first one closed.
        main.bottomNav.setSelectedItemId(R.id.nav_home);
        idle(Duration.ofSeconds(2));
        tapInfoRow(main);
        assertEquals(shown + 2, interstitialsShown());
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    @Test
    public void aRemoteConfigWithTheBannerOffLeavesMainWithoutABanner() throws Exception {
        // Set before launch so the splash fetches this config.
        FirebaseRemoteConfig.getInstance().setPublishedValues(Collections.singletonMap("ad_config", "{\"banner\":false}"));
        MainActivity main = AppLaunch.throughSplash(MainActivity.class).get();
        idle(Duration.ofSeconds(2));
        assertEquals(View.GONE, main.findViewById(R.id.fr_banner).getVisibility());
    }

    /**
     * Taps the row once the last interstitial closed more than 1 s ago (SdkConfig.intervalMs) by
     * the wall clock, which idling does not move.
     */
    private static void tapInfoRow(MainActivity main) throws InterruptedException {
        // 1.1 s is just over the 1 s interval, and it has to be real time.
        Thread.sleep(1_100L);
        main.findViewById(R.id.home_info_row).performClick();
        idle(Duration.ofSeconds(2));
    }

    private static long interstitialsShown() {
        // Counts the logged events for shown interstitials.
        return ShadowLog.getLogsForTag("FirebaseAnalyticsStandIn").stream()
                .filter(log -> log.msg.equals("logEvent: ad_inter_open")).count();
    }
}
