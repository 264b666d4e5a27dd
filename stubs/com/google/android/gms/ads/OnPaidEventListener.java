// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the paid-event
// (revenue) listener. The stand-in ads keep it but never call it.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
