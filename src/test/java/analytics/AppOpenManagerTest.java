package analytics;

import static com.pn.batteryalarm.AppLaunch.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.AdActivity;
import com.pn.batteryalarm.App;
import com.pn.batteryalarm.AppLaunch;
import com.pn.batteryalarm.component.main.MainActivity;

import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import prefs.AppPreferences;

/**
 * The app-open ad shows when the app comes back to the foreground, and not when what comes to
 * the front is an excluded activity (an ad's own screen); with no ad to show, its loading dialog
 * closes.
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
        // With this key set, the splash must hand over to MainActivity, or throughSplash fails.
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
        // A new AdActivity comes up instead of main restarting, so the return to the foreground
        // lands on an excluded screen and the count must stay at one.
        Robolectric.buildActivity(AdActivity.class).setup();
        idle(Duration.ofSeconds(2));
        assertEquals(1, adsShown());
    }

    @Test
    public void theLoadingDialogClosesWhenNoAdIsReadyToShow() throws Exception {
        AppPreferences.instance.prefs.edit().putBoolean("KEY_SP_LANGUAGE_CHOSEN", true).commit();
        MainActivity main = AppLaunch.throughSplash(MainActivity.class).get();
        AppOpenManager manager = App.resumeAdHelper;
        // An ad loaded five hours ago is too old to show.
        manager.adLoader.loadTime -= 5 * 3_600_000L;

        // runBlocking waits for the suspending show call to end, so the dialog's state is final
        // when it is checked.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> AppOpenAdShowCoroutineKt.showAdIfAvailable(manager, main, continuation));
        // The latest dialog is the loading dialog that the show call opened; it must be closed,
        // not left on screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Counts log lines rather than ad objects, so each show must log exactly "AppOpenAd shown"
     * under the AppOpenDebug tag.
     */
    private static long adsShown() {
        return ShadowLog.getLogsForTag("AppOpenDebug").stream().filter(log -> log.msg.equals("AppOpenAd shown")).count();
    }
}
