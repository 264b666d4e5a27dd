// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad error
// with a code, message and domain, built by the app itself or by the stand-in ad loaders.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * Code and domain are dropped, unlike the SDK.
     */
    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
