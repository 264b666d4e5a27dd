// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad request.
// It carries nothing; the stand-in loaders only look at the ad unit id.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
