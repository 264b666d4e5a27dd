/*
 * Delivers one stored AdError to a FullScreenAdListener through onAdFailedToShow. The two kinds
 * behave the same and differ only in which AdEventForwarder branch creates them.
 */
package analytics;

import com.google.android.gms.ads.AdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import listeners.FullScreenAdListener;

public final class ShowErrorAction implements Function1 {
    public final int kind;
    public final AdError showError;

    public ShowErrorAction(AdError adError, int kind) {
        this.kind = kind;
        this.showError = adError;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast happens before the switch, so an argument of the wrong type throws whatever the
        // kind, while null passes the cast and fails the check.
        FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(fullScreenAdListener, "it");
                fullScreenAdListener.onAdFailedToShow(this.showError);
                break;
            default:
                Intrinsics.checkNotNullParameter(fullScreenAdListener, "it");
                fullScreenAdListener.onAdFailedToShow(this.showError);
                break;
        }
        return Unit.INSTANCE;
    }
}
