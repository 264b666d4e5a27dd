// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the load callback of
// InterstitialAd.load (see AdLoadCallback).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
