// Stand-in for the Vungle (Liftoff) ads SDK, which no registry here serves: the privacy settings,
// which it only logs (android.util.Log).
package com.vungle.ads;

import android.util.Log;

public final class VunglePrivacySettings {
    private static final String TAG = "VungleStandIn";

    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        Log.d(TAG, "setGDPRStatus: " + optIn + ", version " + consentMessageVersion);
    }

    public static void setCCPAStatus(boolean optIn) {
        Log.d(TAG, "setCCPAStatus: " + optIn);
    }
}
