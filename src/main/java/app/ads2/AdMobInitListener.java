/*
 * Receives the MobileAds initialization result and writes one debug log line per mediation
 * adapter, using the owning AdManager's tag.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class AdMobInitListener implements OnInitializationCompleteListener {

    /**
     * Supplies only the log tag.
     */
    public final AdManager owner;

    public AdMobInitListener(AdManager adManager) {
        this.owner = adManager;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        Intrinsics.checkNotNullExpressionValue(statusMap, "getAdapterStatusMap(...)");
        Iterator keysIterator = statusMap.keySet().iterator();

        while (keysIterator.hasNext()) {
            String name = (String) keysIterator.next();
            AdapterStatus status = statusMap.get(name);
            String format = "Adapter name: %s, Description: %s, Latency: %d";

            String tag = owner.tag;

            // Throws a NullPointerException if the map holds a key whose status is null.
            Intrinsics.checkNotNull(status);
            // Each line has the form "Adapter name: X, Description: Y, Latency: 120", where
            // latency is the adapter's reported initialization time in milliseconds.
            Log.d(tag, String.format(format, Arrays.copyOf(
                    new Object[]{
                            name,
                            status.getDescription(),
                            status.getLatency()
                    }, 3)));
        }
    }
}
