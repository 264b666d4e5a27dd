/*
 * Loads banner, interstitial and native ads through the Google Mobile Ads SDK and shows loaded
 * interstitials, logging an analytics event through the shared FirebaseTrackingManager singleton
 * before each load. Each load method requires FirebaseTrackingManager.instance to be set, which
 * AppInitializer does, and throws IllegalStateException otherwise. It then sends the request only
 * when AdRequests.validateAdId returns 0. Results arrive asynchronously through wrapper listeners
 * that forward to the caller's callback and log further events. The tag and adConfig fields are
 * shared with AdMobInitListener, AdjustListener and AppInitializer.
 */
package app.ads2;

import adlisteners.NativeAdListenerAdapter;

import adutil.AdRequests;

import banner.BannerAdViewListener;

import app.ads.interstitial.InterstitialListenerWrapper;

import sdk.SdkConfig;

import interstitial.InterstitialContentCallback;
import interstitial.InterstitialLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listeners.BannerCallback;
import listener.AdEventListener;
import listeners.NativeCallback;

import models.InterstitialAdHolder;

import nativeads.NativeAdLoadedHandler;

import tracking.FirebaseTrackingManager;

import app.ads.AdListenerWrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdManager implements AdsService {
   /**
    * Simple class name used as the log tag by AdMobInitListener and AdjustListener.
    */
   public final String tag = Reflection.getOrCreateKotlinClass(AdManager.class).getSimpleName();

   /**
    * Read by AppInitializer to decide whether to initialize MobileAds; it must be assigned before
    * that coroutine runs, or initialization stops with an uninitialized-property exception.
    */
   public SdkConfig adConfig;
   public long lastLoadTime;

   static {
      Reflection.getOrCreateKotlinClass(AdManager.class).getSimpleName();
   }

   /**
    * Builds a new AdView per call and starts its load; success and failure reach the
    * BannerCallback later through BannerAdListener. When validateAdId returns anything but 0, the
    * method returns with no callback at all.
    */
   public final void loadBannerAd(Context context, String adId, String adPlacement, int bannerInlineStyle, boolean useInlineAdaptive, BannerCallback listener) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(adId, "adId");
      FirebaseTrackingManager firebaseManager = FirebaseTrackingManager.instance;

      if (firebaseManager != null) {
         firebaseManager.logEvent(null, "ad_banner_load");
         if (AdRequests.validateAdId(adId) == 0) {
            BannerAdListener bannerAdListener = new BannerAdListener(listener, adPlacement, adId);
            try {
               AdView adView = new AdView(context);
               adView.setAdUnitId(adId);
               // The cast sits inside the try, so a non-Activity context throws
               // ClassCastException, which the catch turns into a failure callback rather than a
               // crash.
               Activity activityContext = (Activity) context;
               AdSize adSize = AdRequests.bannerSize(activityContext, useInlineAdaptive, bannerInlineStyle);
               adView.setAdSize(adSize);
               // Software rendering for this view.
               adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
               BannerAdViewListener viewListener = new BannerAdViewListener(bannerAdListener, adView, adPlacement);
               adView.setAdListener(viewListener);
               adView.loadAd(AdRequests.buildRequest());
            } catch (Exception exc) {
               String excMsg = String.valueOf(exc.getMessage());
               // Routing the built error through bannerAdListener rather than the raw listener
               // means the caller's onAdFailedToLoad runs and ad_banner_load_failed is logged,
               // just as for an SDK failure; a message-less exception yields the text "null".
               LoadAdError loadAdError = new LoadAdError(1991, excMsg, "", null, null);
               bannerAdListener.onAdFailedToLoad(loadAdError);
            }
         }
      } else {
         throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
      }
   }

   public final void loadInterstitialAd(Context context, String adId, String screenId, AdEventListener listener) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(adId, "adId");

      FirebaseTrackingManager firebaseTrackingManager = FirebaseTrackingManager.instance;
      if (firebaseTrackingManager != null) {
         firebaseTrackingManager.logEvent(null, "ad_inter_request");
         if (AdRequests.validateAdId(adId) == 0) {
            AdListenerWrapper wrapper = new AdListenerWrapper(listener, screenId, adId, 1);
            InterstitialLoadCallback callback = new InterstitialLoadCallback(wrapper, screenId);
            // InterstitialAd.load is asynchronous; its outcome goes to InterstitialLoadCallback,
            // which was built around the wrapper holding listener, screenId and adId.
            InterstitialAd.load(context, adId, AdRequests.buildRequest(), callback);
         }
      } else {
         throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
      }
   }

   public final void loadNativeAd(Activity context, String adId, String adPlacement, NativeCallback listener) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(adId, "adId");
      Intrinsics.checkNotNullParameter(adPlacement, "adPlacement");

      FirebaseTrackingManager firebaseTrackingManager = FirebaseTrackingManager.instance;
      if (firebaseTrackingManager != null) {
         firebaseTrackingManager.logEvent(null, "ad_native_request");
         if (AdRequests.validateAdId(adId) == 0) {
            NativeAdListener nativeListener = new NativeAdListener(listener, adPlacement, adId);
            AdLoader.Builder builder = new AdLoader.Builder(context, adId);
            // Video in native ads starts muted; these options are applied to the loader built
            // below.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            Intrinsics.checkNotNullExpressionValue(videoOptions, "build(...)");
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            Intrinsics.checkNotNullExpressionValue(adOptions, "build(...)");
            builder.withNativeAdOptions(adOptions);
            // The loaded-ad handler and the listener adapter are both given nativeListener, so
            // load results and ad events pass through its analytics logging.
            AdLoader adLoader = new AdLoader.Builder(context, adId).forNativeAd(new NativeAdLoadedHandler(nativeListener)).withAdListener(new NativeAdListenerAdapter(nativeListener)).withNativeAdOptions(adOptions).build();
            Intrinsics.checkNotNullExpressionValue(adLoader, "build(...)");
            adLoader.loadAd(AdRequests.buildRequest());
         }
      } else {
         throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
      }
   }

   /**
    * A null holder reports an AdError to listener.onAdFailedToShow; a holder without an
    * InterstitialAd calls the wrapper's onAdDismissed instead of showing anything.
    */
   public final void showInterstitialAd(Context context, InterstitialAdHolder ad, AdEventListener listener) {
      Intrinsics.checkNotNullParameter(context, "context");
      if (ad != null) {
         InterstitialAd interstitialAd = ad.interstitialAd;
         InterstitialListenerWrapper wrapper = new InterstitialListenerWrapper(1, listener, this);
         if (interstitialAd == null) {
            wrapper.onAdDismissed();
            return;
         }
         InterstitialContentCallback callback = new InterstitialContentCallback(wrapper);
         // The content callback is set before show so that dismissal and show-failure events reach
         // the wrapper.
         interstitialAd.setFullScreenContentCallback(callback);

         // Unlike the banner path, this cast is not inside a try, so a non-Activity context throws
         // ClassCastException to the caller.
         Activity activity = (Activity) context;
         interstitialAd.show(activity);
      } else {
         AdError error = new AdError(1999, "Ad Not support", "");
         listener.onAdFailedToShow(error);
      }
   }

}
