/*
 * Logs each app-open ad lifecycle callback under the tag AppOpenDebug and does nothing else, so it
 * only traces loading, showing, clicks, impressions, dismissal and failures.
 */
package app.di;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import listeners.FullScreenAdListener;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdListener implements FullScreenAdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Throws before logging if the error is null; the logged text is the error's message.
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        Log.d("AppOpenDebug", "AppOpenAd failed to load: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdDismissed() {
        Log.d("AppOpenDebug", "AppOpenAd closed");
    }

    @Override
    public final void onAdLoaded(ads.AppOpenAdHolder ad) {
        // String concatenation uses the holder's toString, and a null holder prints as null rather
        // than throwing.
        Log.d("AppOpenDebug", "AppOpenAd loaded: " + ad);
    }

    @Override
    public final void onAdShowed() {
        Log.d("AppOpenDebug", "AppOpenAd shown");
    }

    @Override
    public final void onAdClicked() {
        Log.d("AppOpenDebug", "AppOpenAd clicked");
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.d("AppOpenDebug", "AppOpenAd failed to show: " + adError.getMessage());
    }

    @Override
    public final void onAdImpression() {
        Log.d("AppOpenDebug", "AppOpenAd impression");
    }
}
