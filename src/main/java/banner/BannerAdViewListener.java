package banner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import listeners.BannerCallback;

import models.BannerAdHolder;

/**
 * The AdView's listener for one banner load: a loaded ad is handed on as its AdView; failures,
 * clicks and impressions are passed on as they come.
 */
public final class BannerAdViewListener extends AdListener {
    public final BannerCallback listener;
    public final AdView adView;
    public final String adPlacement;

    public BannerAdViewListener(BannerCallback listener, AdView adView, String adPlacement) {
        this.listener = listener;
        this.adView = adView;
        this.adPlacement = adPlacement;
    }

    @Override
    public void onAdLoaded() {
        // Each load wraps the same AdView in a new holder, so the callback receives the view that
        // was just filled.
        listener.onAdLoaded(new BannerAdHolder(adView));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The error is passed on unchanged; no retry is made here.
        listener.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdImpression() {
        listener.onAdImpression();
    }
}
