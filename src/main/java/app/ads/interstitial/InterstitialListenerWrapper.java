/*
 * One class covers two roles, chosen by type. Type 0 handles show-time events for an
 * InterstitialAdManager: it clears AdFlags.isAdShowing, cancels the manager's job and closes its
 * dialog. On close it may run PostAdAction and then requests the next ad; impression and open set
 * SHOWN, and a show failure sets SHOW_FAILED. Any other type forwards each event to a wrapped
 * AdEventListener and logs a Firebase event name. Those branches throw IllegalStateException when
 * FirebaseTrackingManager.instance is null, mostly after the delegate has already been called.
 */
package app.ads.interstitial;

import app.ads2.AdManager;

import common.AdFlags;

import binding.InterstitialShowCallback;

import state.AdSlotState;

import listener.AdEventListener;

import kotlin.jvm.internal.Intrinsics;

import models.InterstitialAdHolder;

import postad.PostAdAction;

import tracking.FirebaseTrackingManager;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialListenerWrapper implements AdEventListener {
    // 0: drives an InterstitialAdManager; otherwise forwards to the wrapped listener and logs tracking events
    public final int type;
    /**
     * Each method casts delegate and target by type, so objects that don't match the constructor's
     * pairing fail with ClassCastException on first use.
     */
    public final Object delegate;
    public final Object target;

    /**
     * For type 0, delegate is an InterstitialShowCallback and target an InterstitialAdManager; otherwise
     * delegate is an AdEventListener and target an AdManager.
     */
    public InterstitialListenerWrapper(int type, Object delegate, Object target) {
        this.type = type;
        this.delegate = delegate;
        this.target = target;
    }

    @Override
    public final void onAdClicked() {
        // Type 0 ignores clicks.
        switch (this.type) {
            case 0:
                return;
            default:
                ((AdEventListener) this.delegate).onAdClicked();
                FirebaseTrackingManager firebaseTrackingManager = FirebaseTrackingManager.instance;
                // The delegate has already been told of the click, so a missing tracker throws
                // only after forwarding.
                if (firebaseTrackingManager != null) {
                    firebaseTrackingManager.logEvent(null, "ad_inter_clicked");
                    return;
                } else {
                    throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
                }
        }
    }

    @Override
    public final void onAdClose() {
        switch (this.type) {
            case 0:
                // Cleared on every type 0 close, whether or not the post-ad action runs.
                AdFlags.isAdShowing = false;
                boolean enabled = PostAdAction.isEnabled;
                InterstitialShowCallback showCallback = (InterstitialShowCallback) this.delegate;
                // The post-ad action and the show callback's action run only when PostAdAction is
                // enabled, the activity is not finishing and shouldRun agrees; for example, a
                // finishing activity skips both.
                if (enabled) {
                    Activity activity = showCallback.activity;
                    if (!activity.isFinishing() && PostAdAction.shouldRun(activity)) {
                        PostAdAction.run(activity);
                        showCallback.action.invoke();
                    }
                }
                // Reset on every close, whether or not the action ran.
                PostAdAction.isPending = false;
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                // Stop any pending job and close the loading dialog so neither outlives the ad,
                // then request the next ad for the next tap.
                interstitialAdManager.cancelJob();
                interstitialAdManager.dismissDialog();
                // May request nothing if isAdReady is false by then.
                interstitialAdManager.load();
                return;
            default:
                AdManager adManager = (AdManager) this.target;
                // Stamped with the close time before forwarding, so it is recorded even if the
                // delegate or the logging throws.
                adManager.lastLoadTime = System.currentTimeMillis();
                ((AdEventListener) this.delegate).onAdClose();
                FirebaseTrackingManager firebaseTrackingManager = FirebaseTrackingManager.instance;
                if (firebaseTrackingManager != null) {
                    firebaseTrackingManager.logEvent(null, "ad_inter_closed");
                    return;
                } else {
                    throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
                }
        }
    }

    @Override
    public final void onAdDismissed() {
        switch (this.type) {
            case 0:
                // Unlike onAdClose, a dismissal does no post-ad action and requests no next ad.
                AdFlags.isAdShowing = false;
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                interstitialAdManager.cancelJob();
                interstitialAdManager.dismissDialog();
                return;
            default:
                ((AdEventListener) this.delegate).onAdDismissed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.type) {
            case 0:
                // Type 0 only null-checks; load failures reach the manager through
                // InterstitialCallbackAdapter instead.
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                return;
            default:
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                ((AdEventListener) this.delegate).onAdFailedToLoad(loadAdError);
                FirebaseTrackingManager firebaseTrackingManager = FirebaseTrackingManager.instance;
                if (firebaseTrackingManager != null) {
                    firebaseTrackingManager.logEvent(null, "ad_inter_load_failed");
                    return;
                } else {
                    throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
                }
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "adError");
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                // Cleanup and the flag reset come before onShowFailed, and SHOW_FAILED is set
                // last, so if onShowFailed throws the state stays as it was.
                interstitialAdManager.cancelJob();
                interstitialAdManager.dismissDialog();
                AdFlags.isAdShowing = false;
                ((InterstitialShowCallback) this.delegate).onShowFailed(adError);
                interstitialAdManager.setState(interstitialAdManager.state, AdSlotState.SHOW_FAILED);
                return;
            default:
                Intrinsics.checkNotNullParameter(adError, "adError");
                ((AdEventListener) this.delegate).onAdFailedToShow(adError);
                FirebaseTrackingManager firebaseTrackingManager = FirebaseTrackingManager.instance;
                if (firebaseTrackingManager != null) {
                    firebaseTrackingManager.logEvent(null, "ad_inter_show_failed");
                    return;
                } else {
                    throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
                }
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.type) {
            case 0:
                // Impression and open both mark the slot SHOWN.
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                interstitialAdManager.setState(interstitialAdManager.state, AdSlotState.SHOWN);
                return;
            default:
                ((AdEventListener) this.delegate).onAdImpression();
                FirebaseTrackingManager firebaseTrackingManager = FirebaseTrackingManager.instance;
                if (firebaseTrackingManager != null) {
                    firebaseTrackingManager.logEvent(null, "ad_inter_impression");
                    return;
                } else {
                    throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
                }
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.type) {
            case 0:
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                interstitialAdManager.setState(interstitialAdManager.state, AdSlotState.SHOWN);
                return;
            default:
                ((AdEventListener) this.delegate).onAdOpened();
                FirebaseTrackingManager firebaseTrackingManager = FirebaseTrackingManager.instance;
                if (firebaseTrackingManager != null) {
                    firebaseTrackingManager.logEvent(null, "ad_inter_open");
                    return;
                } else {
                    throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
                }
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAdHolder ad) {
        switch (this.type) {
            case 0:
                // Type 0 ignores loads; the manager's loadedAd is set by
                // InterstitialCallbackAdapter.
                return;
            default:
                FirebaseTrackingManager firebaseTrackingManager = FirebaseTrackingManager.instance;
                if (firebaseTrackingManager != null) {
                    // Here logging comes before forwarding, the reverse of the other branches, so
                    // without a tracker the delegate never learns of the load.
                    firebaseTrackingManager.logEvent(null, "ad_inter_loaded");
                    ((AdEventListener) this.delegate).onAdLoaded(ad);
                    return;
                } else {
                    throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
                }
        }
    }
}
