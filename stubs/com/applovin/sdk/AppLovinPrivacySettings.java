// Stand-in for the AppLovin SDK, which no registry here serves: the privacy settings, which it only
// logs (android.util.Log).
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public final class AppLovinPrivacySettings {

    private AppLovinPrivacySettings() {
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
        Log.d("AppLovinStandIn", "setDoNotSell: " + doNotSell);
    }
}
