/*
 * Wraps one loaded AppOpenAd in an immutable holder, and toString prints the wrapped ad.
 */
package ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * A loaded app-open ad.
 */
public final class AppOpenAdHolder {
    public final AppOpenAd appOpenAd;

    public AppOpenAdHolder(AppOpenAd appOpenAd) {
        this.appOpenAd = appOpenAd;
    }

    @Override
    public String toString() {
        return "AppOpenAdHolder(appOpenAd=" + appOpenAd + ")";
    }
}
