// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the error handed
// to a load callback. The stand-in loaders give one only when the ad unit id is empty.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    /**
     * Cause and response info are dropped, unlike the SDK.
     */
    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain);
    }
}
