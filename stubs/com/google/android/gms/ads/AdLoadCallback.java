// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the load callback
// of a full-screen ad (app-open, interstitial). The stand-in answers with a blank ad, or with a
// load error when the ad unit id is empty.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
