package analytics;

import static com.pn.batteryalarm.AppLaunch.idle;
import static org.junit.Assert.assertEquals;

import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.AdActivity;
import com.pn.batteryalarm.AppLaunch;
import com.pn.batteryalarm.component.main.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import prefs.AppPreferences;

/**
 * The app-open ad shows when the app comes back to the foreground, and not when what comes to
 * the front is an excluded activity (an ad's own screen).
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    /** Each test starts from a fresh install (see SplashActivityTest). */
    @Before
    public void freshInstall() {
        AppPreferences.instance.prefs.edit().clear().commit();
    }

    @Test
    public void showsOnReturnToTheForegroundButNotOverAnExcludedActivity() throws Exception {
        // A phone creates the manifest's providers (here lifecycle-process's initializer, which
        // starts the process lifecycle) as the app starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.pn.batteryalarm.androidx-startup");
        AppPreferences.instance.prefs.edit().putBoolean("KEY_SP_LANGUAGE_CHOSEN", true).commit();
        ActivityController<MainActivity> main = AppLaunch.throughSplash(MainActivity.class);

        // Home button: the app goes to the background (the ad loads meanwhile) and comes back.
        main.pause().stop();
        idle(Duration.ofSeconds(2));
        main.restart().resume();
        idle(Duration.ofSeconds(2));
        assertEquals(1, adsShown());

        // Away again; this time an ad's own screen is what comes to the front.
        main.pause().stop();
        idle(Duration.ofSeconds(2));
        Robolectric.buildActivity(AdActivity.class).setup();
        idle(Duration.ofSeconds(2));
        assertEquals(1, adsShown());
    }

    private static long adsShown() {
        return ShadowLog.getLogsForTag("AppOpenDebug").stream().filter(log -> log.msg.equals("AppOpenAd shown")).count();
    }
}
