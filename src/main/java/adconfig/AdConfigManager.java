package adconfig;

import analytics.MultiCallback;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Holds the remote ad settings. fetch() asks Remote Config for "ad_config"; MultiCallback kind 10
 * parses the answer into adConfig and runs the callback, or calls onConfigUnavailable, which keeps
 * the default settings (every placement on) and runs the callback all the same.
 */
public final class AdConfigManager {
    public static final AdConfigManager instance = new AdConfigManager();

    public AdConfig adConfig = new AdConfig();

    /**
     * callback may be null; onConfigUnavailable checks it before running it.
     */
    public void fetch(Function0 callback) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("ad_config", "");
        // The defaults call is not awaited; the fetch below starts at once.
        remoteConfig.setDefaultsAsync(defaults);
        remoteConfig.fetchAndActivate().addOnCompleteListener(new MultiCallback(10, this, callback));
    }

    public void onConfigUnavailable(Function0 callback) {
        // A fresh object, so settings from an earlier successful fetch are dropped and every
        // placement is on again.
        adConfig = new AdConfig();
        if (callback != null) {
            callback.invoke();
        }
    }
}
