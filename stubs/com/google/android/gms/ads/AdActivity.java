// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the activity
// that real full-screen ads run in. The app only names its class (App lists it as an activity
// that must not show app-open ads); this stand-in never starts it.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
