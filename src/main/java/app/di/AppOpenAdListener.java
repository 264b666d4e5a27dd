package app.di;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import adcallbacks.AppOpenAdCallback;

/**
 * Only logs AppOpenAd lifecycle events under the "AppOpenDebug" tag; it never changes the state of
 * any ad.
 */
public final class AppOpenAdListener implements AppOpenAdCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Fails fast on a null error before its message is read for the log.
        J7.l.f(loadAdError, "loadAdError");
        J7.k.r("AppOpenAd failed to load: ", loadAdError.getMessage(), "AppOpenDebug");
    }

    @Override
    public final void onAdClosed() {
        Log.d("AppOpenDebug", "AppOpenAd closed");
    }

    @Override
    public final void onAdLoaded(openads.LoadedAppOpenAd ad) {
        Log.d("AppOpenDebug", "AppOpenAd loaded: " + ad);
    }

    @Override
    public final void onAdShown() {
        Log.d("AppOpenDebug", "AppOpenAd shown");
    }

    @Override
    public final void onAdClicked() {
        Log.d("AppOpenDebug", "AppOpenAd clicked");
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        J7.l.f(adError, "adError");
        J7.k.r("AppOpenAd failed to show: ", adError.getMessage(), "AppOpenDebug");
    }

    @Override
    public final void onAdImpression() {
        Log.d("AppOpenDebug", "AppOpenAd impression");
    }
}
