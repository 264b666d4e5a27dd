// Stand-in for the Mintegral (MBridge) SDK, which no registry here serves: the SDK object, whose
// privacy settings it only logs (android.util.Log).
package com.mbridge.msdk.system;

import android.content.Context;
import android.util.Log;

public class MBridgeSDKImpl {
    private static final String TAG = "MintegralStandIn";

    public void setConsentStatus(Context context, int status) {
        Log.d(TAG, "setConsentStatus: " + status);
    }

    public void setDoNotTrackStatus(boolean status) {
        Log.d(TAG, "setDoNotTrackStatus: " + status);
    }
}
