package paid;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import models.BannerAdHolder;
import models.InterstitialAdHolder;

import tracking.FirebaseTrackingManager;

/**
 * Reports the revenue of each paid ad event to Adjust and Firebase, with the ad's placement and
 * the network that served it. kind tells what the holder is: 13 a banner, 14 an interstitial,
 * 15 a native ad.
 */
public final class PaidEventRecorder implements OnPaidEventListener {
    public final Object holder;
    public final String placement;
    public final String adUnitId;
    public final int kind;

    public PaidEventRecorder(Object holder, String placement, String adUnitId, int kind) {
        this.holder = holder;
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        ResponseInfo responseInfo;
        // kind must match the holder's class, or the cast throws a ClassCastException.
        switch (kind) {
            case 13:
                responseInfo = ((BannerAdHolder) holder).adView.getResponseInfo();
                break;
            case 14:
                responseInfo = ((InterstitialAdHolder) holder).interstitialAd.getResponseInfo();
                break;
            default:
                // A native ad gives no response info here.
                responseInfo = null;
                break;
        }
        AdapterResponseInfo adapter = responseInfo != null ? responseInfo.getLoadedAdapterResponseInfo() : null;
        // AdValue is in micros, so 1,500 micros gives a revenue of 0.0015 in the currency code.
        double revenue = adValue.getValueMicros() / 1_000_000.0;
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
        adRevenue.setRevenue(revenue, adValue.getCurrencyCode());
        adRevenue.setAdRevenuePlacement(placement);
        // Without adapter info, which is always the case for native ads here, Adjust gets no
        // network name.
        if (adapter != null) {
            adRevenue.setAdRevenueNetwork(adapter.getAdSourceName());
        }
        Adjust.trackAdRevenue(adRevenue);
        FirebaseTrackingManager tracker = FirebaseTrackingManager.instance;
        // Until the tracker instance is set, Firebase gets nothing, but Adjust has already been
        // sent the revenue.
        if (tracker != null) {
            // The same revenue and currency go to both Firebase events.
            tracker.logAdRevenue(revenue, adValue.getCurrencyCode());
            tracker.logAdImpressionRevenue(revenue, adValue.getCurrencyCode());
        }
    }
}
