package analytics;

import ads.AppOpenAdHolder;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Loads and keeps the app-open ad for AppOpenManager. A loaded ad is kept for four hours at most;
 * one load runs at a time, and isShowing holds while an ad is on screen.
 */
public final class AppOpenAdLoader {
    public static final String logTag = "AppOpenAdLoader";

    public String adUnitId;
    public AppOpenConfig config;
    public AdEventForwarder listener;
    public AppOpenAdHolder ad;
    public boolean isLoading;
    public boolean isShowing;
    public long loadTime;

    public final void loadAd(Context context) {
        // Returns while a load is pending or a fresh ad is held, so two loads never overlap.
        if (this.isLoading || isAdAvailable()) {
            return;
        }
        // Set before the call because the result arrives later, through AppOpenLoadListener.
        this.isLoading = true;
        Log.d(logTag, "loadAd: " + this.adUnitId);
        AppOpenAd.load(context, this.adUnitId, new AdRequest.Builder().build(), new AppOpenLoadListener(this));
    }

    public final boolean isAdAvailable() {
        // 4 h is 14,400,000 ms; an ad that old or older counts as gone, and a new one may load.
        return this.ad != null && new Date().getTime() - this.loadTime < 4L * 3_600_000L;
    }
}
