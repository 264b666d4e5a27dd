// Stand-in for the Google User Messaging Platform (consent) SDK, which no registry here serves:
// the entry point, which hands out the one ConsentInformation.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = () -> true;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }
}
