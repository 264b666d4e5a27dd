package util;

import android.app.Activity;

import app.ads.interstitial.InterstitialAdManager;

/**
 * One class for several small helpers; kind selects the role.
 * Kind 7: the companion of the in-app InterstitialAdManager, which keeps one manager per
 * activity in InterstitialAdManager.cache.
 */
public final class InterstitialAdManagerStore {
    public final int kind;

    public InterstitialAdManagerStore(int kind) {
        this.kind = kind;
    }

    public final InterstitialAdManager getInstance(Activity activity) {
        // Locking the cache makes lookup and insert one step, so two callers never create two
        // managers for one activity.
        synchronized (InterstitialAdManager.cache) {
            InterstitialAdManager manager = (InterstitialAdManager) InterstitialAdManager.cache.get(activity);
            if (manager == null) {
                manager = new InterstitialAdManager(activity);
                // Keyed by the activity object, so a recreated activity gets a new manager.
                InterstitialAdManager.cache.put(activity, manager);
            }
            return manager;
        }
    }
}
