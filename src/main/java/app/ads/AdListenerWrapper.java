/*
 * Wraps an interstitial ad listener and routes each callback by type. With type 0, a load failure
 * is not passed to the delegate. Instead it starts a new interstitial load through the shared ads
 * service and hands the delegate, inside an AdListenerAdapter, to that request. Every other type-0
 * event goes straight through. With any other type, each callback is forwarded and most are also
 * logged as a named tracking event, and a loaded ad gets a paid-event recorder.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 falls back to a second interstitial request when loading fails; other kinds forward callbacks and log tracking events.
public final class AdListenerWrapper implements listener.AdEventListener {

	/**
	 * With type 0 this holds the InterstitialAdManager that made the request; with any other type
	 * it is the placement name as a String, since the branches cast it differently.
	 */
	public final Object placement;
	/**
	 * With type 0 this holds the Activity used for the fallback load; otherwise it is the ad unit
	 * id String given to the paid-event recorder.
	 */
	public final Object adUnitId;
	/**
	 * With type 0 it must be an AdListenerAdapter, because the failure path casts it to one.
	 */
	public final listener.AdEventListener delegate;

/**
 * Chosen once at construction; every callback switches on it, with 0 taking the fallback path and
 * any other value forwarding plus tracking.
 */
public final int type;

    public AdListenerWrapper(listener.AdEventListener delegate, Object adUnitId, Object placement, int type) {
        this.type = type;
        this.delegate = delegate;
        this.adUnitId = adUnitId;
        this.placement = placement;
    }
    
	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
		switch (type) {
			case 0 -> {
				String tag = InterstitialAdManager.TAG;
				Log.d(tag, "requestAdsAlternate: onAdFailedToLoad Priority " + loadAdError.getMessage());
				app.ads2.AdsService.Companion.getClass();
				app.ads2.AdsService service = app.ads2.AdsServiceHolder.getDelegate();
				((InterstitialAdManager) placement).config.getClass();
				// The delegate goes to the new request inside an adapter of kind 1, so it hears
				// that request's outcome; the original failure never reaches it.
				AdListenerAdapter listener = new AdListenerAdapter((AdListenerAdapter) delegate, 1);
				((app.ads2.AdManager) service).loadInterstitialAd((Activity) adUnitId, "YOUR_INTERSTITIAL_AD_UNIT_ID", "INTER_SPLASH", listener);
			}
			default -> {
				delegate.onAdFailedToLoad(loadAdError);
				tracking.FirebaseTrackingManager tracker = tracking.FirebaseTrackingManager.instance;
				// The delegate has already been told of the failure, so without an initialized
				// tracker it still sees the event before this throws.
				if (tracker == null) {
					throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
				}
				tracker.logEvent(null, "ad_inter_load_failed");
			}
		}
	}

	@Override
	public final void onAdOpened() {
		switch (type) {
			case 0 -> delegate.onAdOpened();
			default -> {
				delegate.onAdOpened();
				tracking.FirebaseTrackingManager tracker = tracking.FirebaseTrackingManager.instance;
				if (tracker == null) {
					throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
				}
				tracker.logEvent(null, "ad_inter_open");
			}
		}
	}

	@Override
	public final void onAdLoaded(models.InterstitialAdHolder result) {
		switch (type) {
			case 0 -> {
				Log.d(InterstitialAdManager.TAG, "requestAdsAlternate onAdLoaded: Priority");
				delegate.onAdLoaded(result);
			}
			default -> {
				// Unlike the other callbacks, tracking is checked before the delegate is told, so
				// an uninitialized tracker means the delegate never hears of the load and no paid
				// listener is set.
				tracking.FirebaseTrackingManager tracker = tracking.FirebaseTrackingManager.instance;
				if (tracker == null) {
					throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
				}
				tracker.logEvent(null, "ad_inter_loaded");
				delegate.onAdLoaded(result);
				InterstitialAd ad = result.interstitialAd;
				String unitId = (String) adUnitId;
				String placementName = (String) placement;
				ad.setOnPaidEventListener(new paid.PaidEventRecorder(result, unitId, placementName, 14));
			}
		}
	}

	@Override
	public final void onNextAction() {
		// Both branches only forward, and there is no tracking event for this callback.
		switch (type) {
			case 0 -> delegate.onNextAction();
			default -> {
				delegate.onNextAction();
			}
		}
	}

	@Override
	public final void onAdClicked() {
		switch (type) {
			case 0 -> delegate.onAdClicked();
			default -> {
				delegate.onAdClicked();
				tracking.FirebaseTrackingManager tracker = tracking.FirebaseTrackingManager.instance;
				if (tracker == null) {
					throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
				}
				tracker.logEvent(null, "ad_inter_clicked");
			}
		}
	}

	@Override
	public final void onAdClose() {
		switch (type) {
			case 0 -> delegate.onAdClose();
			default -> {
				delegate.onAdClose();
				tracking.FirebaseTrackingManager tracker = tracking.FirebaseTrackingManager.instance;
				if (tracker == null) {
					throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
				}
				tracker.logEvent(null, "ad_inter_closed");
			}
		}
	}

	@Override
	public final void onAdFailedToShow(AdError adError) {
		Intrinsics.checkNotNullParameter(adError, "adError");
		switch (type) {
			case 0 -> delegate.onAdFailedToShow(adError);
			default -> {
				delegate.onAdFailedToShow(adError);
				tracking.FirebaseTrackingManager tracker = tracking.FirebaseTrackingManager.instance;
				if (tracker == null) {
					throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
				}
				tracker.logEvent(null, "ad_inter_show_failed");
			}
		}
	}

	@Override
	public final void onAdImpression() {
		switch (type) {
			case 0 -> delegate.onAdImpression();
			default -> {
				delegate.onAdImpression();
				tracking.FirebaseTrackingManager tracker = tracking.FirebaseTrackingManager.instance;
				if (tracker == null) {
					throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
				}
				tracker.logEvent(null, "ad_inter_impression");
			}
		}
	}
}
