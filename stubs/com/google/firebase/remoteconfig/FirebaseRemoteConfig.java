// Stand-in for Firebase Remote Config, which no registry here serves: there is no server, so it
// answers the app's own defaults (set through setDefaultsAsync). What a server would publish is
// set only by a test's own call (setPublishedValues); fetchAndActivate makes the published values
// active, and an active value wins over a default. A key with neither reads as "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> published = new HashMap<>();
    private final Map<String, Object> active = new HashMap<>();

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

    // The server's side, for tests only: the values the next fetch brings.
    public void setPublishedValues(Map<String, Object> values) {
        synchronized (defaults) {
            published.clear();
            published.putAll(values);
        }
    }

    // True when the fetch changed the active values.
    public Task<Boolean> fetchAndActivate() {
        synchronized (defaults) {
            boolean changed = !active.equals(published);
            active.clear();
            active.putAll(published);
            return Tasks.forResult(changed);
        }
    }

    // Every fetch is activated at once, so nothing is left to activate (false).
    public Task<Boolean> activate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    public String getString(String key) {
        synchronized (defaults) {
            Object value = active.containsKey(key) ? active.get(key) : defaults.get(key);
            return value != null ? String.valueOf(value) : "";
        }
    }
}
