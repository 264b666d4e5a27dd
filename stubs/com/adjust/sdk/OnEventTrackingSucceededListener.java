// Stand-in for the Adjust SDK, which no registry here serves: a listener kept in
// AdjustConfig. The stand-in never calls it.
package com.adjust.sdk;

public interface OnEventTrackingSucceededListener {
    void onEventTrackingSucceeded(AdjustEventSuccess eventSuccess);
}
