// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the callback of a
// full-screen ad. Showing a stand-in ad calls onAdShowedFullScreenContent and then
// onAdDismissedFullScreenContent; the other callbacks never happen.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
