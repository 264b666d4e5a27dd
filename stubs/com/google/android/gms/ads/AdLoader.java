// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the native-ad
// loader. loadAd answers on the main thread: the OnNativeAdLoadedListener gets a blank NativeAd
// when the ad unit id is set, the AdListener gets onAdFailedToLoad when it is empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                if (nativeAdLoadedListener != null) {
                    nativeAdLoadedListener.onNativeAdLoaded(new NativeAd() {
                    });
                }
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(1, "Ad unit id is empty", "com.google.android.gms.ads", null, null));
            }
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        // Options change nothing in a blank ad.
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
