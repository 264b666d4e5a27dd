// Stand-in for the Adjust SDK, which no registry here serves: it tracks nothing and
// only logs (android.util.Log) what it is given. It never calls the config's listeners.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static final String TAG = "AdjustStandIn";

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        Log.d(TAG, "initSdk: " + adjustConfig);
    }

    public static void onResume() {
        Log.v(TAG, "onResume");
    }

    public static void onPause() {
        Log.v(TAG, "onPause");
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.d(TAG, "trackAdRevenue: " + adRevenue);
    }
}
