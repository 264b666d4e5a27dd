// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the result of
// MobileAds.initialize, here always an empty adapter map.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
