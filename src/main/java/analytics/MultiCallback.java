/*
 * Routes ad and config callbacks by the integer kind given at construction, with first and second
 * holding the objects that branch needs. Kind 10 handles a completed Remote Config fetch: it
 * activates the config, parses the "ad_config" JSON into the AdConfigManager, or falls back
 * through onConfigUnavailable. The paid-event branches convert the AdMob value from micros to
 * currency units and report it to Adjust. The app-open branch (kind 0) also sends revenue,
 * impression revenue and an "ad_open_paid" event through FirebaseTrackingManager. Kind 2 handles a
 * banner AdView, and every other kind handles an InterstitialAd.
 */
package analytics;

import adconfig.AdConfig;
import adconfig.AdConfigManager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import tracking.FirebaseTrackingManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback shared by several listeners; {@link #kind} selects the behaviour.
 */
public final class MultiCallback implements
        OnPaidEventListener,
        OnCompleteListener
{
    /**
     * 10 is used by onComplete; 0, 2 and any other value are used by onPaidEvent; onComplete does
     * nothing for any kind but 10.
     */
    public final int kind;
    /**
     * By kind: AdConfigManager for 10, AppOpenAd for 0, AdView for 2, InterstitialAd otherwise.
     */
    public final Object first;
    /**
     * By kind: an optional Function0 for 10, the AppOpenAdLoader for 0, the placement String for 2
     * and the interstitial branch.
     */
    public final Object second;

    public MultiCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 10: {
                AdConfigManager configManager = (AdConfigManager) this.first;
                Function0 callback = (Function0) this.second;
                Intrinsics.checkNotNullParameter(task, "task");
                // A failed fetch skips activation and goes straight to onConfigUnavailable with
                // the same callback.
                if (task.isSuccessful()) {
                    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                    // activate is started before getString without waiting on the Task it returns.
                    remoteConfig.activate();

                    String value = remoteConfig.getString("ad_config");

                    // Remote Config yields an empty string for a key with no value, so an unset
                    // "ad_config" counts as unavailable.
                    if (value.length() == 0) {
                        configManager.onConfigUnavailable(callback);
                    } else {
                        try {
                            // Any exception here, whether a JSON parse failure or one thrown by
                            // the callback, lands in onConfigUnavailable; in the callback case,
                            // adConfig has already been replaced.
                            configManager.adConfig = new Gson().fromJson(value, AdConfig.class);
                            if (callback != null) {
                                callback.invoke();
                            }
                        } catch (Exception e) {
                            configManager.onConfigUnavailable(callback);
                            e.getMessage();
                        }
                    }
                    return;
                }
                configManager.onConfigUnavailable(callback);
                return;
            }
        }
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (this.kind) {
            case 0: {
                AppOpenAd ad = (AppOpenAd) this.first;
                AppOpenAdLoader adLoader = (AppOpenAdLoader) this.second;
                Intrinsics.checkNotNullParameter(adValue, "it");

                AdapterResponseInfo loadedAdapterResponseInfo = ad.getResponseInfo().getLoadedAdapterResponseInfo();
                AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                // Micros to currency units, for example 1_500_000 micros gives 1.5.
                adRevenue.setRevenue(adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode());
                AppOpenConfig appOpenConfig = adLoader.config;

                // Adjust placement falls back to "AppOpen" when there is no config or its
                // placementName is null.
                String placement = appOpenConfig != null ? appOpenConfig.placementName : null;
                if (placement == null) {
                    placement = "AppOpen";
                }
                adRevenue.setAdRevenuePlacement(placement);
                if (loadedAdapterResponseInfo != null) {
                    adRevenue.setAdRevenueNetwork(loadedAdapterResponseInfo.getAdSourceName());
                }
                Adjust.trackAdRevenue(adRevenue);

                // Each tracker call re-reads the singleton and throws IllegalStateException if it
                // is null; by then Adjust has already received the revenue.
                FirebaseTrackingManager tracker = FirebaseTrackingManager.instance;
                if (tracker == null) {
                    throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
                }
                tracker.logAdRevenue(adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode());

                tracker = FirebaseTrackingManager.instance;
                if (tracker == null) {
                    throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
                }
                tracker.logAdImpressionRevenue(adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode());

                tracker = FirebaseTrackingManager.instance;
                if (tracker == null) {
                    throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
                }

                Bundle extras = new Bundle(0);
                extras.putString("ad_platform", "ADMOB");
                // Unlike the Adjust placement, ad_placement has no "AppOpen" fallback and may be
                // put as null.
                appOpenConfig = adLoader.config;
                if (appOpenConfig != null) {
                    placement = appOpenConfig.placementName;
                } else {
                    placement = null;
                }
                extras.putString("ad_placement", placement);
                String adSource = null;
                if (loadedAdapterResponseInfo != null) {
                    // The Firebase ad_source uses the adapter class name, while the Adjust network
                    // above uses the ad source name.
                    adSource = loadedAdapterResponseInfo.getAdapterClassName();
                }
                extras.putString("ad_source", adSource);
                String adUnitName = null;
                appOpenConfig = adLoader.config;
                if (appOpenConfig != null) {
                    // ad_unit_name carries the config's adUnitId, read again from adLoader.config
                    // at this point.
                    adUnitName = appOpenConfig.adUnitId;
                }
                extras.putString("ad_unit_name", adUnitName);
                tracker.logEvent(extras, "ad_open_paid");
                return;
            }
            // Banner revenue goes to Adjust only; a null response info just leaves the network
            // unset.
            case 2: {
                Intrinsics.checkNotNullParameter(adValue, "it");
                AdView adView = (AdView) this.first;
                AdapterResponseInfo loadedAdapterResponseInfo = null;
                ResponseInfo responseInfo = adView.getResponseInfo();
                if (responseInfo != null) {
                    loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
                }

                AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
                revenue.setRevenue(adValue.getValueMicros() / 1_000_000d, adValue.getCurrencyCode());
                revenue.setAdRevenuePlacement((String) this.second);
                if (loadedAdapterResponseInfo != null) {
                    revenue.setAdRevenueNetwork(loadedAdapterResponseInfo.getAdSourceName());
                }
                Adjust.trackAdRevenue(revenue);
                return;
            }
            // Any kind other than 0 and 2 is handled as an interstitial: first must be an
            // InterstitialAd and second the placement String, and no Firebase events are sent.
            default: {
                Intrinsics.checkNotNullParameter(adValue, "it");
                InterstitialAd ad = (InterstitialAd) this.first;

                AdapterResponseInfo loadedAdapterResponseInfo = ad.getResponseInfo().getLoadedAdapterResponseInfo();
                AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
                revenue.setRevenue(adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode());
                revenue.setAdRevenuePlacement((String) this.second);
                if (loadedAdapterResponseInfo != null) {
                    revenue.setAdRevenueNetwork(loadedAdapterResponseInfo.getAdSourceName());
                }
                Adjust.trackAdRevenue(revenue);
                return;
            }
        }
    }
}
