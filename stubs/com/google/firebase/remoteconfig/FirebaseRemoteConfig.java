// Stand-in for Firebase Remote Config, which no registry here serves: there is no server, so it
// answers only the app's own defaults (set through setDefaultsAsync). Fetching and activating
// succeed at once and change nothing; a key with no default reads as "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (defaults) {
            defaults.clear();
            if (defaultsMap != null) {
                defaults.putAll(defaultsMap);
            }
        }
        return Tasks.forResult(null);
    }

    // Nothing new is ever fetched, so nothing is activated (false).
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    public String getString(String key) {
        synchronized (defaults) {
            Object value = defaults.get(key);
            return value != null ? String.valueOf(value) : "";
        }
    }
}
