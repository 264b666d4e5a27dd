package adutil;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

/**
 * Helpers of AdManager's requests.
 */
public final class AdRequests {
    private AdRequests() {
    }

    /**
     * 0 when the ad unit id may be requested; 1 when it is missing or blank.
     */
    public static int validateAdId(String adId) {
        // Whitespace counts as blank, so "  " gives 1.
        return adId == null || adId.trim().isEmpty() ? 1 : 0;
    }

    public static AdRequest buildRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * An adaptive banner as wide as the screen: inline (it may grow taller) when inlineAdaptive is
     * set, anchored otherwise.
     */
    public static AdSize bannerSize(Activity activity, boolean inlineAdaptive, int bannerInlineStyle) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Pixels to dp, truncated toward zero. For example, 1080 px at density 2.75 gives 392 dp.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        // Both sizes follow the current orientation, so they must be asked again after a rotation.
        return inlineAdaptive
                ? AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, widthDp)
                : AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
    }
}
