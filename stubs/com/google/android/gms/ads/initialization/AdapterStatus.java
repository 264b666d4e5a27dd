// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the start-up state of
// one mediation adapter. The stand-in has no adapters, so none is ever made.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
