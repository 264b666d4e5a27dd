// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the mediation
// adapter that served an ad. The stand-in never serves through an adapter, so none is ever made.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {

    private AdapterResponseInfo() {
    }

    public String getAdSourceName() {
        return null;
    }

    public String getAdapterClassName() {
        return null;
    }
}
