// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the banner view.
// It shows nothing; see BaseAdView for how a load answers.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
