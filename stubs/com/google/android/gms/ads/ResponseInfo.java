// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the response
// behind a loaded ad. A stand-in ad has no mediation adapter, so the loaded adapter is null.
package com.google.android.gms.ads;

public final class ResponseInfo {

    // The stand-in's own way to make the empty response of a blank ad (not SDK API).
    public ResponseInfo() {
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return null;
    }
}
