/*
 * Delivers one stored LoadAdError to a listener, with kind choosing which listener interface the
 * argument is cast to. Kinds 0 and 1 both target FullScreenAdListener, 2 targets BasicAdListener,
 * 3 targets DisplayAdListener, and every other value targets NativeAdListener. AdEventForwarder
 * uses kind 0 for plain forwarding and kind 1 after dismissing its dialog.
 */
package analytics;

import com.google.android.gms.ads.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import listeners.BasicAdListener;
import listeners.DisplayAdListener;
import listeners.FullScreenAdListener;
import listeners.NativeAdListener;

public final class LoadErrorAction implements Function1 {
    public final int kind;
    /**
     * Passed unchanged to every listener the instance is applied to, with no null check here.
     */
    public final LoadAdError loadError;

    public LoadErrorAction(LoadAdError loadAdError, int kind) {
        this.kind = kind;
        this.loadError = loadAdError;
    }

    @Override
    public final Object invoke(Object obj) {
        // A listener of a type other than the one the kind expects throws ClassCastException, and
        // a null argument fails the following check. The method always returns Unit.
        switch (this.kind) {
            case 0: {
                FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
                Intrinsics.checkNotNullParameter(fullScreenAdListener, "it");
                fullScreenAdListener.onAdFailedToLoad(this.loadError);
                break;
            }
            case 1: {
                FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
                Intrinsics.checkNotNullParameter(fullScreenAdListener, "it");
                fullScreenAdListener.onAdFailedToLoad(this.loadError);
                break;
            }
            case 2: {
                BasicAdListener basicAdListener = (BasicAdListener) obj;
                Intrinsics.checkNotNullParameter(basicAdListener, "it");
                basicAdListener.onAdFailedToLoad(this.loadError);
                break;
            }
            case 3: {
                DisplayAdListener displayAdListener = (DisplayAdListener) obj;
                Intrinsics.checkNotNullParameter(displayAdListener, "it");
                displayAdListener.onAdFailedToLoad(this.loadError);
                break;
            }
            default: {
                NativeAdListener nativeAdListener = (NativeAdListener) obj;
                Intrinsics.checkNotNullParameter(nativeAdListener, "it");
                nativeAdListener.onAdFailedToLoad(this.loadError);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
