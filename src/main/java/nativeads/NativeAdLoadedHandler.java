package nativeads;

import com.google.android.gms.ads.nativead.NativeAd;

import listeners.NativeCallback;

import models.NativeAdHolder;

/**
 * Hands each native ad that the AdLoader delivers to the load's listener.
 */
public final class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    public final NativeCallback listener;

    public NativeAdLoadedHandler(NativeCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Each ad is wrapped in its own holder. The loader may call this once per ad it delivers.
        listener.onAdLoaded(new NativeAdHolder(nativeAd));
    }
}
