// Stand-in for the Google User Messaging Platform (consent) SDK, which no registry here serves:
// the consent state. The stand-in has no consent form and treats consent as not required, so ads
// may always be requested.
package com.google.android.ump;

public interface ConsentInformation {
    boolean canRequestAds();
}
