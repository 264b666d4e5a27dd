// Stand-in for the Google Mobile Ads SDK, which no registry here serves: SDK start-up.
// initialize answers the listener on the main thread with no mediation adapters;
// setRequestConfiguration only logs what it is given.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public final class MobileAds {
    private static final String TAG = "MobileAdsStandIn";

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.d(TAG, "initialize");
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() {
                return Collections.emptyMap();
            }
        }));
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        Log.d(TAG, "setRequestConfiguration: " + requestConfiguration);
    }
}
