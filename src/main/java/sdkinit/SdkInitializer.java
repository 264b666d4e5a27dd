package sdkinit;

import adconfig.AdConfigManager;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pn.batteryalarm.App;

/**
 * SDK work that App.onCreate starts before any screen: Remote Config begins fetching the app's
 * remote settings, and once it is done AdConfigManager takes the ad switches from them, so they
 * are there by the time the screens read them. The ad SDKs themselves are set up later by App.ads
 * (through AppInitializer).
 */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void initialize(App app) {
        // The try catches only errors thrown while starting the fetch, not failures reported to
        // the listener.
        try {
            // The listener runs on success and failure alike, so AdConfigManager reads its
            // switches even when the fetch fails.
            FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(task -> {
                Log.d("SdkInitializer", "Remote Config fetched: " + task.isSuccessful());
                // The remote ad switches (banner, inter_home, native_*) are read from it now.
                AdConfigManager.instance.fetch(null);
            });
        } catch (Exception e) {
            // A Remote Config failure leaves the built-in defaults in force.
            Log.w("SdkInitializer", "Remote Config not started", e);
        }
    }
}
