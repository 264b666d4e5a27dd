// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner size.
// The stand-in banner shows nothing, so the size is only passed along.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private AdSize() {
    }

    /**
     * The width is ignored, unlike the SDK, which sizes the banner from it.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
