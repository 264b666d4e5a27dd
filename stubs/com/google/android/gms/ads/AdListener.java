// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the listener of
// a banner (AdView) or a native AdLoader. The stand-in calls onAdLoaded or onAdFailedToLoad after a
// load; clicks and impressions never happen.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
