package app.ads.helper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import consent.ConsentManager;

/**
 * Whether ads may be shown on a screen: the device must be online and the user's consent must
 * allow ad requests.
 */
public final class AdUtils {
    public final Activity activity;

    public AdUtils(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShowAds(Activity activity) {
        NetworkInfo networkInfo;
        try {
            // Any Throwable, including a null service, counts as offline.
            networkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Throwable th) {
            networkInfo = null;
        }
        // Short-circuits, so ConsentManager is only created when a connected network exists.
        return networkInfo != null && networkInfo.isConnected()
                && new ConsentManager(activity).canRequestAds(activity);
    }
}
