/*
 * One object implements all five Adjust callback interfaces. Each callback writes two debug lines
 * under AdManager's tag: a fixed marker, then the callback's data rendered by its toString.
 * AppInitializer creates a separate instance for each of the five listener slots in the
 * AdjustConfig, all pointing at the same AdManager.
 */
package app.ads2;

import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.adjust.sdk.OnSessionTrackingFailedListener;
import com.adjust.sdk.OnSessionTrackingSucceededListener;

public final class AdjustListener implements
        OnAttributionChangedListener,
        OnEventTrackingSucceededListener,
        OnEventTrackingFailedListener,
        OnSessionTrackingSucceededListener,
        OnSessionTrackingFailedListener {

    /**
     * Supplies only the log tag; no AdManager state is read or changed.
     */
    public final AdManager parent;

    public AdjustListener(AdManager parent) {
        this.parent = parent;
    }

    @Override
    public final void onAttributionChanged(AdjustAttribution attribution) {
        AdManager adManager = parent;
        Log.d(adManager.tag, "Attribution callback called!");
        // A null attribution prints as "null" through string concatenation rather than throwing.
        String message = "Attribution: " + attribution;
        Log.d(adManager.tag, message);
    }

    @Override
    public final void onEventTrackingFailed(AdjustEventFailure adjustEventFailure) {
        AdManager adManager = parent;
        Log.d(adManager.tag, "Event failure callback called!");
        String message = "Event failure data: " + adjustEventFailure;
        Log.d(adManager.tag, message);
    }

    @Override
    public final void onEventTrackingSucceeded(AdjustEventSuccess adjustEventSuccess) {
        AdManager adManager = parent;
        Log.d(adManager.tag, "Event success callback called!");
        // Success data is only logged; nothing is forwarded to analytics or to AdManager.
        String message = "Event success data: " + adjustEventSuccess;
        Log.d(adManager.tag, message);
    }

    @Override
    public final void onSessionTrackingFailed(AdjustSessionFailure adjustSessionFailure) {
        AdManager adManager = parent;
        Log.d(adManager.tag, "Session failure callback called!");
        // Session failures are logged at debug level only; nothing is retried or reported
        // elsewhere.
        String message = "Session failure data: " + adjustSessionFailure;
        Log.d(adManager.tag, message);
    }

    @Override
    public final void onSessionTrackingSucceeded(AdjustSessionSuccess adjustSessionSuccess) {
        AdManager adManager = parent;
        Log.d(adManager.tag, "Session success callback called!");
        String message = "Session success data: " + adjustSessionSuccess;
        Log.d(adManager.tag, message);
    }
}
